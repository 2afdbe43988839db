#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Inputs (env): BASEDIR TARGET APP_PACKAGE EXTRA_PACKAGES
# MIN_SDK TARGET_SDK FRAMEWORK_RES. Needs Debian packages aapt, android-framework-res, unzip.
#  1. unpack every AAR that maven-dependency-plugin copied to $TARGET/aars/{main,test}
#  2. put their classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#  3. aapt: app res + every AAR's res -> R.java (app package + extra packages + every AAR package)
#     and a resource apk for Robolectric
#  4. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-29}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prep: '$tool' missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# 0. the sources that compile: src/main/java less build/excluded-sources.txt (one path a line, relative to src/main/java;
#    '#' lines are reasons), plus the stand-ins in stubs/sdk -> target/app-src (both compilers read that copy)
SRC="$TARGET/app-src"
rm -rf "$SRC"; mkdir -p "$SRC"
cp -a "$BASEDIR/src/main/java/." "$SRC/"
[ -d "$BASEDIR/stubs/sdk" ] && cp -a "$BASEDIR/stubs/sdk/." "$SRC/"
if [ -f "$BASEDIR/build/excluded-sources.txt" ]; then
  { grep -v -e "^#" -e "^[[:space:]]*$" "$BASEDIR/build/excluded-sources.txt" || true; } | while IFS= read -r f; do rm -f "$SRC/$f"; done
fi

UNPACKED="$TARGET/aar-unpacked"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/android/resources.ap_"
rm -rf "$UNPACKED" "$GEN"
mkdir -p "$UNPACKED" "$GEN" "$TARGET/android" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# AAR values.xml files are written by aapt2's merger; aapt v1 rejects some of what aapt2 accepts
normalize_values() {
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # aapt2 creates ids on a forward reference @id/x; aapt v1 needs @+id/x
  find "$1" -type f -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# class path of jetifier-processor (copied by maven-dependency-plugin to $TARGET/jetifier); empty = no jetifier
JETIFIER_CP=""
if [ -d "$TARGET/jetifier" ] && [ -n "$(ls "$TARGET/jetifier"/*.jar 2>/dev/null)" ]; then
  JETIFIER_CP=$(ls "$TARGET/jetifier"/*.jar | paste -sd: -)
fi
needs_jetifier() {  # $1 = unpacked AAR dir: do its jars reference android/support/* classes (annotations aside)?
  local j n
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    # android/support/annotation/* is only compile-time annotations (AppsFlyer 6.9.0 has them): no need to jetify for those.
    # (grep -c and no -q anywhere: with pipefail an early exit would kill unzip with SIGPIPE)
    n=$(unzip -p "$j" '*.class' 2>/dev/null | grep -a -o 'android/support/[a-z0-9]*/' | grep -c -v '^android/support/annotation/' || true)
    [ "$n" -gt 0 ] && return 0
  done
  return 1
}

lib_res=()      # -S args, in dependency-copy order
lib_pkgs=()
count_main=0; count_test=0
for kind in main test; do
  dest="$TARGET/classes"; [ "$kind" = test ] && dest="$TARGET/test-classes"
  shopt -s nullglob
  for aar in "$TARGET/aars/$kind"/*.aar; do
    name=$(basename "$aar" .aar)
    # copy-dependencies cannot select test-only scope: the test copy holds every AAR; skip those in main
    [ "$kind" = test ] && [ -f "$TARGET/aars/main/$name.aar" ] && continue
    dir="$UNPACKED/$name"
    if [ "$kind" = test ]; then count_test=$((count_test+1)); else count_main=$((count_main+1)); fi
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # pre-AndroidX AAR (references android/support classes, e.g. arouter-api 1.5.2): jetify it, as AGP does with
    # android.enableJetifier=true. androidx.* AARs are skipped: androidx.core keeps android.support.v4 AIDL names.
    if [ -n "$JETIFIER_CP" ] && [[ "$name" != androidx.* ]] && needs_jetifier "$dir"; then
      java -cp "$JETIFIER_CP" "$BASEDIR/build-tools/Jetify.java" "$aar" "$UNPACKED/$name.jetified.aar"
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$UNPACKED/$name.jetified.aar" -d "$dir"
      needs_jetifier "$dir" && { echo "android-prep: $name still references android.support after jetifier" >&2; exit 1; }
    fi
    # classes (kotlin_module files are kept: kotlinc needs them for top-level functions)
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # an AAR needs its own R only if it has resources (R.txt non-empty)
    if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then lib_pkgs+=("$pkg"); fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      normalize_values "$dir/res"
      lib_res+=(-S "$dir/res")
    fi
  done
done

for dest in "$TARGET/classes" "$TARGET/test-classes"; do   # jar signatures / module descriptors of the unpacked jars
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA "$dest/META-INF/MANIFEST.MF"
done

extra=$(printf '%s\n' ${EXTRA_PACKAGES//:/ } "${lib_pkgs[@]}" | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)

app_res=()
[ -d "$BASEDIR/src/main/res" ] && app_res=(-S "$BASEDIR/src/main/res")
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

aapt_cmd=(aapt package -f -m
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK_RES"
  "${app_res[@]}" "${lib_res[@]}" --auto-add-overlay
  "${assets[@]}"
  --custom-package "$APP_PACKAGE"
  --extra-packages "$extra"
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
  --no-version-vectors
  -J "$GEN"
  -F "$APK")
[ -n "${VERBOSE:-}" ] && echo "${aapt_cmd[*]}"
if ! "${aapt_cmd[@]}"; then echo "android-prep: aapt failed: ${aapt_cmd[*]}" >&2; exit 1; fi

# Robolectric (binary resources mode) reads this from the test class path
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-prep: $count_main main AARs, $count_test test-only AARs, R for $(echo "$extra" | tr ':' '\n' | wc -l) extra packages"
