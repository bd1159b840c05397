#!/usr/bin/env bash
# Android resource step for a Maven-only build (no Gradle, no Android SDK).
#
# Called by exec-maven-plugin in the generate-sources phase, after
# maven-dependency-plugin:build-classpath has written the paths of every
# resolved AAR (direct and transitive, all scopes) to AAR_LIST.
#
#  1. unpacks each AAR into target/aar/<file name>/ and rewrites the few
#     aapt2-only constructs that Debian's aapt 1 rejects
#  2. runs Jetifier on AARs that still use android.support.* classes which no
#     AAR on the class path defines (needs JETIFIER_CP, see pom.xml)
#  3. copies the classes of each AAR (classes.jar and libs/*.jar) into
#     target/classes, so that javac and surefire see them (Maven itself
#     never puts an .aar on a class path)
#  4. runs Debian's aapt (v10, against Debian's API-29 framework-res.apk) once
#     over the app's res/ plus every AAR's res/ (merged with
#     --auto-add-overlay), writing R.java for the app package AND for every
#     AAR package (--extra-packages), and the binary resource apk
#  5. writes com/android/tools/test_config.properties, which Robolectric reads
#     from the test class path to find the manifest and the resource apk.
#
# Usage: android-res.sh BASEDIR BUILD_DIR AAR_LIST [JETIFIER_CP]
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
BUILD=$2
AAR_LIST=$3
JETIFIER_CP=${4:-}
case "$BUILD" in /*) ;; *) BUILD="$BASEDIR/$BUILD" ;; esac

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${ANDROID_MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${ANDROID_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${ANDROID_ASSETS:-$BASEDIR/src/main/assets}

command -v "$AAPT" >/dev/null || {
  echo "android-res.sh: '$AAPT' not found; install Debian's packages: apt-get install -y aapt android-framework-res" >&2
  exit 1
}
[ -f "$FRAMEWORK_RES" ] || {
  echo "android-res.sh: $FRAMEWORK_RES missing; apt-get install -y android-framework-res" >&2
  exit 1
}

AAR_DIR=$BUILD/aar
GEN_R=$BUILD/generated-sources/aapt
CLASSES=$BUILD/classes
TEST_RES=$BUILD/generated-test-resources/robolectric
APK=$BUILD/resources.ap_
mkdir -p "$AAR_DIR" "$CLASSES" "$TEST_RES/com/android/tools"

# unpack SRC_AAR DIR: unzip, then rewrite what aapt 1 rejects but aapt2 accepts
unpack() {
  rm -rf "$2"
  mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
  if [ -d "$2/res" ]; then
    #  - <id name="x"/>  -> <item type="id" name="x"/>  ("Found tag id where item is expected")
    #  - <attr format="float" name="android:alpha"/> inside a <declare-styleable>
    #    -> drop the format ("Attribute android:alpha has already been defined")
    find "$2/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      {} +
    #  - a layout that points at an id before (or without) declaring it:
    #    "@id/x" -> "@+id/x" ("No resource found that matches the given name")
    find "$2/res" -type f -name '*.xml' ! -path '*/values*/*' -exec \
      sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$2/.unpacked"
}

# --- 1: unpack ------------------------------------------------------------
IFS=':' read -r -a aars <<< "$(tr -d '\n' < "$AAR_LIST")"
dirs=()
srcs=()
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$AAR_DIR/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    unpack "$aar" "$dir"
  fi
  dirs+=("$dir")
  srcs+=("$aar")
done

# --- 2: Jetifier for AARs built against the old support library -----------
defined=$BUILD/aar-defined-classes.txt
for dir in "${dirs[@]}"; do
  [ -f "$dir/classes.jar" ] && unzip -Z1 "$dir/classes.jar" '*.class' 2>/dev/null | sed 's/\.class$//'
done | sort -u > "$defined"
jet_args=()
jet_dirs=()
for i in "${!dirs[@]}"; do
  dir=${dirs[$i]}
  [ -f "$dir/classes.jar" ] || continue
  # android/support/annotation/* are CLASS-retention annotations: harmless
  missing=$(unzip -p "$dir/classes.jar" '*.class' 2>/dev/null \
    | grep -aoE 'android/support/[A-Za-z0-9_/$]+' | sed 's/\$.*//' | sort -u \
    | grep -v '^android/support/annotation/' | comm -23 - "$defined" || true)
  [ -n "$missing" ] || continue
  name=$(basename "$dir")
  if [ -z "$JETIFIER_CP" ]; then
    echo "android-res.sh: WARNING $name uses android.support.* ($(echo "$missing" | head -n1) ...) and no JETIFIER_CP was given" >&2
    continue
  fi
  jet_args+=("${srcs[$i]}" "$BUILD/jetified/$name.aar")
  jet_dirs+=("$dir")
done
if [ ${#jet_args[@]} -gt 0 ]; then
  java -cp "$JETIFIER_CP" "$BASEDIR/build/Jetify.java" "${jet_args[@]}"
  for j in "${!jet_dirs[@]}"; do
    unpack "${jet_args[$((2 * j + 1))]}" "${jet_dirs[$j]}"
  done
fi

# --- 3: classes of every AAR into target/classes ---------------------------
res_args=()
packages=()
for dir in "${dirs[@]}"; do
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$CLASSES"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
# library stand-ins in stubs/ have no AAR: their R classes come from the app's res/
packages+=(com.bigkoo.pickerview com.kunminx.linkage com.luck.picture.lib)
extra=$(printf '%s\n' "${packages[@]}" | grep -vxF "$app_pkg" | sort -u | paste -sd: -)

# --- 4: aapt -------------------------------------------------------------
rm -rf "$GEN_R" && mkdir -p "$GEN_R"
rm -f "$APK"
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
for dir in "${dirs[@]}"; do
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
done

# res/ order = precedence (first wins): the app, then AARs in Maven's order
# (a library before the libraries it depends on)
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN_R" \
  -F "$APK"
{ set +x; } 2>/dev/null

# --- 5: Robolectric's build-system properties ----------------------------
cat > "$TEST_RES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF
echo "android-res.sh: ${#dirs[@]} AARs (${#jet_dirs[@]} jetified), R for $app_pkg + $(printf '%s' "$extra" | tr ':' '\n' | grep -c .) library packages, $APK"
