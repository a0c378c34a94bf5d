#!/bin/sh -e
# Does what Maven cannot (AARs, aapt, Capacitor), then runs the tests.
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm ci
mvn dependency:copy-dependencies
cd target
c=../node_modules/@capacitor/android/capacitor/src/main
for f in dependency/*.aar; do
    unzip -qo $f -d $f.d
    unzip -qo $f.d/classes.jar -d classes
    p=$p:$(grep -o 'package="[^"]*' $f.d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id /<item type="id" /' dependency/*/res/values*/*.xml
mkdir -p gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $c/res $(printf ' -S %s' dependency/*/res) -A ../src/main/assets -A $c/assets -I dependency/android-all-*.jar -J gen -F app.apk --custom-package com.getcapacitor.android --extra-packages ${p#:}
javac -d classes -cp "classes:dependency/*" $(find $c/java gen -name '*.java')
cd ..
mvn test
