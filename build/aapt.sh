#!/bin/sh
# Makes R.java and the compiled resources from src/main/res and the res of every AAR the app uses,
# puts each AAR's classes on the class path (test-only AARs on the test class path), and tells
# Robolectric where the compiled resources are.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
PKGS=com.kocuiola.preols
SDIRS=
for a in $T/aar/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $T/classes || [ $? = 11 ]; }
  [ -d "$d/res" ] && SDIRS="$SDIRS -S $d/res"
  [ -s "$d/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
for a in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$a")" ] && continue
  unzip -p "$a" classes.jar > $T/aar-test/classes.tmp.jar && { unzip -qo $T/aar-test/classes.tmp.jar -x 'META-INF/*' -d $T/test-classes || [ $? = 11 ]; }
done
ADIR=; [ -d src/main/assets ] && ADIR="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $SDIRS $ADIR \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$PKGS" 2>&1 | grep -v 'libpng warning' || true
[ -f $T/resources.ap_ ]
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.talretix.preparationtools
P
