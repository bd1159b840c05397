#!/usr/bin/env bash
# Starts the app for a person: builds, starts the backend stand-in (stubs/server, seed.json) on a free local port,
# and shows the app's launcher activity in a window under Robolectric (src/viewer) with app.baseUrl pointing at it.
# In the window a click is a tap, a drag a swipe, a right click the Back key; typed keys go to the focused field.
#   build/run-app.sh                 with a display: the window stays until it is closed
#   build/run-app.sh 20              screenshot target/screen.png 20 s after the window opened, then stop;
#                                    with no DISPLAY it starts Xvfb itself (default 30 s)
#   build/run-app.sh 0 key=value ... settings for the app, e.g. gatewayauth.phone=13900000001 (one-click login fails)
#   build/run-app.sh backend [port]  the backend stand-in alone (prints its base URL; Ctrl-C stops it)
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
mvn -B -q test-compile >target/build.log 2>&1 || { cat target/build.log; exit 1; }
backend() {
  exec mvn -B -q exec:java -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=test \
    -Dexec.args="stubs/server/seed.json $1"
}
[ "${1:-}" = backend ] && backend "${2:-0}"

seconds=${1:-0}
[ $# -gt 0 ] && shift
pids=()
cleanup() { for p in "${pids[@]}"; do kill "$p" 2>/dev/null && wait "$p" 2>/dev/null || true; done; }
trap cleanup EXIT

: >target/backend.log; : >target/viewer.log
backend 0 >target/backend.log 2>&1 &
pids+=($!)
until url=$(grep -m1 -o 'http://[^ ]*' target/backend.log); do
  kill -0 "${pids[0]}" 2>/dev/null || { cat target/backend.log; exit 1; }
  sleep 1
done
echo "run-app.sh: backend stand-in at $url (log target/backend.log)"

if [ -z "${DISPLAY:-}" ]; then
  if ! command -v Xvfb >/dev/null || ! command -v import >/dev/null; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends xvfb imagemagick
  fi
  n=99; while [ -e /tmp/.X11-unix/X$n ] || [ -e /tmp/.X$n-lock ]; do n=$((n + 1)); done
  export DISPLAY=:$n
  Xvfb "$DISPLAY" -screen 0 800x700x24 -nolisten tcp >/dev/null 2>&1 &
  pids+=($!)
  [ "$seconds" = 0 ] && seconds=30
fi

# the viewer closes itself 2 s after the screenshot
mvn -B -q exec:exec@viewer -Dviewer.args="app.baseUrl=$url window=true png=target/viewer.png \
  seconds=$((seconds > 0 ? seconds + 2 : 0)) $*" >target/viewer.log 2>&1 &
viewer=$!
pids+=($viewer)
until grep -q "window open" target/viewer.log; do
  kill -0 "$viewer" 2>/dev/null || { cat target/viewer.log; exit 1; }
  sleep 1
done
echo "run-app.sh: window open (log target/viewer.log)"
if [ "$seconds" != 0 ]; then
  for _ in $(seq "$seconds"); do kill -0 "$viewer" 2>/dev/null || break; sleep 1; done
  kill -0 "$viewer" 2>/dev/null && import -window root target/screen.png && echo "run-app.sh: screenshot target/screen.png"
fi
wait "$viewer" || { cat target/viewer.log; exit 1; }
grep '^\[viewer\]' target/viewer.log
