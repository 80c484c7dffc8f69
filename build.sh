#!/bin/bash
# Builds the app and runs its test, which starts MainActivity under Robolectric.
set -e
B=build C=$B/node_modules/@capacitor/android/capacitor/src/main
npm i -s --prefix $B @capacitor/android@6.2.1
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
S= P= L=$(ls $B/lib/*.jar | tr '\n' :)
for a in $B/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; L=$L$d/classes.jar:
  [ -d $d/res/values ] && sed -i 's/<id /<item type="id" /' $d/res/values/values.xml && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
mkdir -p $B/gen $B/classes/com/android/tools
aapt p -f -m --auto-add-overlay --custom-package com.getcapacitor.android --extra-packages ${P#:} \
  -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets \
  -I $B/lib/android-all-*.jar -J $B/gen -F $B/app.apk
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s/app.apk\n' $B > $B/classes/com/android/tools/test_config.properties
javac -d $B/classes -cp $L $(find src $C/java $B/gen -name '*.java')
java -cp $B/classes:$L org.junit.runner.JUnitCore com.brirovel.diary11.MainActivityTest
