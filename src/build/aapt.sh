#!/usr/bin/env bash
# Run by Maven: unpacks the AARs in target/aar onto the class paths, makes R and the resources with
# aapt, and tells Robolectric where they are.
set -eu
t=$PWD/target
res=()
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  case ${a##*/} in androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  mkdir -p "$out" && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$t/resources.ap_" \
  android_custom_package=com.caltevio.apps.wally >"$t/test-classes/com/android/tools/test_config.properties"
