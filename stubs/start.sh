#!/usr/bin/env bash
# Starts the launcher as a browser would: the stand-in web server (Python's http.server on
# 127.0.0.1, serving stubs/www) in the background, then the browser stand-in against it. The
# arguments are applet parameters as name=value. The server stops when the frame closes.
set -e
cd "$(dirname "$0")/.."
port=${LAUNCHER_PORT:-8642}
mvn -B -q -ntp compile
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/www >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
java -Dcodebase="http://localhost:$port/OvWww/launcher/" -cp target/classes stubs/Browser.java "$@"
