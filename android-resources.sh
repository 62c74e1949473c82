#!/bin/bash
# Unzips each AAR's classes into target/classes, then makes R and the resource APK with Debian's aapt.
set -e
cd target && mkdir -p classes aar r
res=(-S ../src/main/res) packages=
for aar in $(sed -n 's/^[^=]*:aar=//p' dependencies.properties); do
  dir=aar/$(basename $aar .aar)
  unzip -qo $aar -d $dir && unzip -qo $dir/classes.jar -d classes
  case $aar in */com/android/support/*) continue ;; esac # androidx's res covers theirs, which clash
  [ -d $dir/res ] && res+=(-S $dir/res)
  [ -s $dir/R.txt ] && packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml ${res[@]} \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} -J r -F app.apk
javac -nowarn -d classes $(find r -name '*.java')
