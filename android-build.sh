#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every AAR in target/aar-files/.
#  1. unzip every AAR's classes.jar (and libs/*.jar) into target/classes -> on Maven's compile + test class path
#  2. aapt (v1, Debian) -> R.java for the app package and for every library package that has resources,
#     plus target/resources.ap_ (binary resources for Robolectric)
#  3. test_config.properties telling Robolectric where the apk/manifest/assets are
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
AARS=$TARGET/aars; CLASSES=$TARGET/classes; GEN=$TARGET/generated-sources/aapt
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES" "$GEN"

# aapt v1 rejects two newer forms found in library values: <id name="x"/> (wants <item type="id" .../>) and
# a format= on a re-declared android: attr inside a declare-styleable ("already defined"); a fraction in a <dimen>; and forward @id refs.
normalise_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt v1 also wants an id declared (@+id) before any @id reference to it, in file order: make every
  # attribute reference declare it.
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

# 0. unzip each AAR copied by dependency:copy-dependencies (maven-dependency-plugin has no 'aar' unarchiver)
for f in "$TARGET"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # framework-res is API 29: drop library resource folders for API 30+ (e.g. values-v31 uses @android:color/system_*)
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      normalise_res "$d/res"
    fi
  fi
done

# 1. classes
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true; }
  done
done

# 2. resources
# 2a. API 29's framework-res lacks android:attr/lStar (API 31), which androidx.core >= 1.7 declares in a styleable.
#     A tiny extra "android" package (id 0x01) gives aapt that attr with its real API 31 id 0x0101064e.
SUP=$TARGET/android-sup
if [ ! -f "$SUP/sup.apk" ]; then
  mkdir -p "$SUP/res/values"
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$SUP/AndroidManifest.xml"
  cat > "$SUP/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x0101064e"/>
</resources>
XML
  aapt package -f -x -M "$SUP/AndroidManifest.xml" -S "$SUP/res" -F "$SUP/sup.apk"
fi
# 2b. aapt v1 predates the 'navigation' resource type: stage the app's res with res/navigation/*.xml moved to
#     res/xml/ and every @navigation/ reference rewritten to @xml/; R.navigation is added to R.java afterwards.
APPRES=$TARGET/app-res
rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"; normalise_res "$APPRES"
NAVS=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
  grep -rl '@navigation/' "$APPRES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
RES_ARGS=(-S "$APPRES")
PKGS=()
for d in "$AARS"/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    RES_ARGS+=(-S "${d}res")
  fi
  # a library needs its own R class when its R.txt is not empty
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    # a package whose R.java the sources hold (with fixed ids) gets no second one
    [ -n "$p" ] && [ "$p" != "$PKG" ] && [ ! -f "$BASE/src/main/java/${p//.//}/R.java" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=$BASE/src/main/assets
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FW" -I "$SUP/sup.apk" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$TARGET/resources.ap_" > "$TARGET/aapt.log" 2>&1 \
  || { grep -v 'ResourceType W' "$TARGET/aapt.log" >&2; echo "aapt failed, full log: $TARGET/aapt.log" >&2; exit 1; }
# (aapt prints many harmless "ResourceType W ... 0x0101064e ... beyond type entryCount" lines for the lStar shim)

# aapt v1 writes every R.java with the full symbol set and long javadoc (~2.6 MB each): drop the comments,
# kotlinc and javac read these files.
find "$GEN" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'

if [ ${#NAVS[@]} -gt 0 ]; then
  RJ="$GEN/$(echo "$PKG" | tr . /)/R.java"
  {
    echo "    public static final class navigation {"
    for n in "${NAVS[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"
    echo "}"
  } > "$RJ.nav"
  # drop the final closing brace of R and append the navigation class
  sed -i '$ d' "$RJ"; cat "$RJ.nav" >> "$RJ"; rm "$RJ.nav"
fi

# 3. Robolectric (binary resources mode) reads this from the test class path
CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$PKG
PROPS
echo "android-build: $(ls "$AARS" | wc -l) AARs, R for $PKG + ${#PKGS[@]} library packages"
