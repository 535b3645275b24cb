#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): puts each unpacked AAR's classes on the
# classpath, runs Debian's aapt over src/main/res and the AARs' res, and writes R, R2 and the
# resources apk that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar-res src/main/res
res_args=() packages=()
for file in $t/aars/*.aar; do
  name=$(basename "$file" .aar) aar=$t/aars/$(basename "$file" .aar)/
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d $t/classes >/dev/null 2>&1 || true
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    rm -rf $t/aar-res/$name && cp -r "$aar"res $t/aar-res/$name
    # Debian's aapt reads ids only in the <item type="id"> form
    find $t/aar-res/$name -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S $t/aar-res/$name)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  fi
done
extra=com.dalretec.apppublicmodule:com.pingan.baselibs:com.tencent.qcloud.tim.uikit
for p in "${packages[@]}"; do extra=$extra:$p; done
rm -rf $t/generated-sources/r/*
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I "$framework" --extra-packages "$extra" -F $t/resources.apk
# ButterKnife's library R2: a copy of that package's R
for p in com.dalretec.apppublicmodule com.tencent.qcloud.tim.uikit; do
  d=$t/generated-sources/r/${p//.//}
  sed 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talrolio.xcliao
PROPS
