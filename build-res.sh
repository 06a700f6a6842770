#!/bin/bash
# Unpacks each AAR (classes into target/classes, res for aapt); then Debian's aapt makes R for the app and
# for every module package whose R the compiled code uses, and the resource apk Robolectric loads.
set -e
cd "$(dirname "$0")"
# module packages whose R the compiled code uses (one per line in r-packages.txt)
MODULES=$(grep -v '^#' r-packages.txt | tr '\n' ':' | sed 's/:*$//')
T=target; mkdir -p $T/classes $T/aar $T/generated-sources/r
S=(-S src/main/res); P=()
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n
  # old aapt rejects <id name=".."/> and a format on an android: attribute in a styleable (constraintlayout 2): both rewritten
  [ -d $d ] || { mkdir -p $d; unzip -qo $a -d $d; [ -d $d/res ] && find $d/res -name "*.xml" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +; }
  # -DD stamps the classes now, newer than the sources: javac then takes a library's class over a copy of it in the tree
  [ -f $d/classes.jar ] && unzip -qoDD $d/classes.jar -d $T/classes -x 'META-INF/*'
  # Kotlin finds an AAR's top-level functions (such as core-ktx's extensions) through its module file
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then S+=(-S $d/res); pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); P+=($pk); fi
done
extra=$(IFS=:; echo "${P[*]}"):$MODULES
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages $extra -F $T/resources.ap_ --non-constant-id
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.community.app
P
