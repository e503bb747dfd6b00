#!/bin/sh
# Builds the app, packs resources under R.java's ids, runs its test.
set -e
s=../src/main
m=~/.m2/repository
mvn -q test-compile
cd target
awk '/class/{t=$5} /int/{sub(";","",$6); print "com.lorbelix.geography103001:" t "/" $4 " = " $6}' $s/java/*/*/*/R.java > ids
aapt2 compile --dir $s/res -o res.zip
aapt2 link --stable-ids ids -I $m/org/robolectric/android-all/14*/*.jar --manifest $s/AndroidManifest.xml -A $s/assets -o app.ap_ res.zip
unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar > monitor.jar
unzip -qo monitor.jar -d test-classes
cd ..
mvn surefire:test
