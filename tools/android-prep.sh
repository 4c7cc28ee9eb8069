#!/usr/bin/env bash
# Prepares the Android parts of the Maven build: AAR classes onto the class path, jetified
# support-library jars, resources through Debian's aapt, the libraries' R classes, and the
# source tree that leaves out the files listed in the pom's exclude list.
# Args: basedir builddir app-package excluded-patterns(comma separated, bash globs under src/main/java)
set -euo pipefail
BASE="$1"; OUT="$2"; PKG="$3"; EXCLUDED="${4:-}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/r-txt" "$OUT/classes" "$OUT/test-classes" "$OUT/aar-x" "$OUT/generated-sources/r" "$OUT/merged-assets"

# 1. Source tree without the excluded files (a tree of symlinks, rebuilt each run).
rm -rf "$OUT/main-src"; mkdir -p "$OUT/main-src"
IFS=, read -r -a patterns <<< "$(echo "$EXCLUDED" | tr -d "[:space:]")"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
  skip=0
  for p in "${patterns[@]}"; do p="${p//[[:space:]]/}"; [[ -n "$p" && "$f" == $p ]] && { skip=1; break; }; done
  if [[ $skip == 0 ]]; then mkdir -p "$OUT/main-src/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$OUT/main-src/$f"; fi
done

# 2. Jetifier: old support-library references in non-androidx libraries (Glide 3.7.0 and the
# support-library era AARs) are rewritten to androidx, and the rewritten file is used instead.
mkdir -p "$OUT/jetified"
jetified() { # file -> path of the file to use
  local f="$1" o="$OUT/jetified/$(basename "$1")"
  case "$(basename "$f")" in androidx.*|com.google.android.material.*) echo "$f"; return;; esac
  if [[ -f "$o" ]]; then echo "$o"; return; fi
  if { unzip -p "$f" || true; { unzip -p "$f" classes.jar > "$OUT/jetified/.classes.jar" && unzip -p "$OUT/jetified/.classes.jar"; } || true; } 2>/dev/null \
      | grep -a 'android[./]support[./]' >/dev/null; then
    java -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" "$f" "$o" >&2
    echo "$o"
  else
    echo "$f"
  fi
}

# 3. AAR contents: unzip once, classes into the class path.
unpack() { # aar target-classes-dir
  local aar="$1" dest="$2" name; name="$(basename "$aar" .aar)"
  local x="$OUT/aar-x/$name"
  if [[ ! -f "$x/.done" ]]; then
    rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$(jetified "$aar")" -d "$x"; touch "$x/.done"
  fi
  [[ -f "$x/classes.jar" ]] && unzip -q -o "$x/classes.jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  if [[ -d "$x/libs" ]]; then for j in "$x"/libs/*.jar; do [[ -f "$j" ]] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; done; fi
  return 0
}
MAIN_AARS=(); for a in "$OUT"/aar/main/*.aar; do [[ -f "$a" ]] && MAIN_AARS+=("$a"); done
for a in "${MAIN_AARS[@]}"; do unpack "$a" "$OUT/classes"; done
for a in "$OUT"/aar/test/*.aar; do
  [[ -f "$a" && ! -f "$OUT/aar/main/$(basename "$a")" ]] && unpack "$a" "$OUT/test-classes"
done
for j in "$OUT"/jars/*.jar; do
  o="$(jetified "$j")"
  [[ "$o" != "$j" ]] && unzip -q -o "$o" -d "$OUT/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
done

# 4. Resources: patch AAPT2-era library res for aapt v1, then aapt.
RES_ARGS=(-S "$BASE/src/main/res"); RES_DIRS=("$BASE/src/main/res")
LIBS=()
for a in "${MAIN_AARS[@]}"; do
  x="$OUT/aar-x/$(basename "$a" .aar)"
  if [[ -d "$x/res" ]]; then
    if [[ ! -f "$x/.patched" ]]; then
      find "$x/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g' {} +
      find "$x/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      touch "$x/.patched"
    fi
    RES_ARGS+=(-S "$x/res"); RES_DIRS+=("$x/res")
  fi
  [[ -f "$x/R.txt" && -s "$x/R.txt" ]] && LIBS+=("$x")
  if [[ -d "$x/assets" ]]; then cp -r "$x/assets/." "$OUT/merged-assets/"; fi
done
[[ -d "$BASE/src/main/assets" ]] && cp -r "$BASE/src/main/assets/." "$OUT/merged-assets/"
mkdir -p "$OUT/res-types/values"
python3 "$BASE/tools/pin-types.py" "$OUT/res-types/values/public-types.xml" "${RES_DIRS[@]}"
RES_ARGS+=(-S "$OUT/res-types")
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" -A "$OUT/merged-assets" -I "$FRAMEWORK" -J "$OUT/generated-sources/r" \
  --output-text-symbols "$OUT/r-txt" -F "$OUT/resources.ap_"

# 5. One R class per library package (and per module package of this app that has none), values from the app's R.txt.
MODULES=()
for m in feature_onboarding feature_subscription feature_geofence; do
  [[ -e "$BASE/src/main/java/${PKG//.//}/$m/R.java" ]] || MODULES+=("$PKG.$m")
done
java "$BASE/tools/GenR.java" "$OUT/r-txt/R.txt" "$OUT/generated-sources/r" "$PKG" "${MODULES[*]:-}" "${LIBS[@]}"
