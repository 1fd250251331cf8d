#!/bin/sh
set -e
mvn -q dependency:resolve
M=~/.m2/repository
mkdir -p target
# aapt2 stable ids from R.java, so the resources take its ids
awk '/class/{t=$5} /0x/{sub(";","",$6); print "com.sellerex.books4242:" t "/" $4 " = " $6}' src/main/java/com/sellerex/books4242/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
unzip -oq $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test
