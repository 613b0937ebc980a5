set -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
mvn -q test-compile
M=~/.m2/repository
awk '/class/{t=$5}/int/{printf "com.ralnerex.science14229:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science14229/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $M/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
unzip -o -d target $M/androidx/test/monitor/1.8.0/*.aar classes.jar
(cd target/test-classes; jar xf ../classes.jar)
mvn test
