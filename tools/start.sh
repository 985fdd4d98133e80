#!/usr/bin/env bash
# README's start command: builds what it needs, then runs the stand-in server and the app from Splash
# under Robolectric (src/test/java/.../Start.java) and prints the screen it reaches.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v -e '^\[Robolectric\] WARN' -e 'libpng warning' -e 'overlay file' -e 'no default translation'
