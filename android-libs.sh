#!/usr/bin/env bash
# Maven can't resolve AndroidX AARs (groups below drop "androidx.") nor use them: this fetches each
# alone into the local repository ($1), unpacks its classes to target/classes and links all
# resources into target/res.apk, with R.
set -euo pipefail
t=target
libs="activity 1.9.3 activity activity-compose
arch.core 2.2.0 core-common.jar core-runtime
collection 1.4.4 collection-jvm.jar
compose.animation 1.7.6 animation-android animation-core-android
compose.foundation 1.7.6 foundation-android foundation-layout-android
compose.material 1.7.6 material-ripple-android
compose.material3 1.3.1 material3-android
compose.runtime 1.7.6 runtime-android runtime-saveable-android
compose.ui 1.7.6 ui-android ui-geometry-android ui-graphics-android ui-text-android ui-unit-android ui-util-android ui-test-android ui-test-junit4-android
core 1.13.1 core core-ktx
customview 1.0.0 customview-poolingcontainer
emoji2 1.3.0 emoji2
lifecycle 2.8.7 lifecycle-common-jvm.jar lifecycle-runtime-android lifecycle-runtime-compose-android lifecycle-viewmodel-android lifecycle-viewmodel-compose-android lifecycle-viewmodel-savedstate
navigation 2.8.5 navigation-common navigation-compose navigation-runtime
savedstate 1.2.1 savedstate
test 1.7.0 core
test 1.8.0 monitor
test.espresso 3.7.0 espresso-core espresso-idling-resource
test.ext 1.3.0 junit
tracing 1.1.0 tracing
org.hamcrest 1.3 hamcrest-library.jar"
mkdir -p $t/lib $t/classes
res= pkgs=
while read -r g v as; do
  [[ $g == org.* ]] || g=androidx.$g
  for a in $as; do
    x=aar; [[ $a == *.jar ]] && x=jar a=${a%.jar}
    f=$1/${g//.//}/$a/$v/$a-$v.$x d=$t/lib/$g.$a
    [ -f $f ] || mvn -B -q -Dmaven.repo.local=$1 dependency:get -Dartifact=$g:$a:$v:$x -Dtransitive=false < /dev/null
    [ $x = jar ] && { unzip -qo $f -d $t/classes; continue; }
    unzip -qo $f -d $d
    unzip -qo $d/classes.jar -d $t/classes
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ -d $d/res ] || continue
    # framework-res.apk is API 29 and lacks android:lStar, which Compose never reads.
    find $d/res -name "*.xml" -exec sed -i /android:lStar/d {} +
    aapt2 compile --dir $d/res -o $d.zip
    res+=" -R $d.zip"
  done
done <<< "$libs"
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay $t/app.zip $res --extra-packages ${pkgs#:} --java $t/gen -o $t/res.apk
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
