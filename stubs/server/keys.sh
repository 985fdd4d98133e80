#!/usr/bin/env bash
# Makes the stand-in server's TLS key (every host of stubs/hosts as a subject alternative name) and a
# trust store holding its certificate for the app's JVM. Usage: keys.sh <dir>. Nothing is committed.
set -euo pipefail
cd "$(dirname "$0")/../.."
dir=${1:-target/stub-server}
[ -f "$dir/server.p12" ] && [ "$dir/server.p12" -nt stubs/hosts ] && exit 0
mkdir -p "$dir"
rm -f "$dir/server.p12" "$dir/trust.p12" "$dir/server.cer"
san=$(awk '!/^#/ && NF > 1 {print "dns:" $2}' stubs/hosts | paste -sd, -)
keytool -genkeypair -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit \
  -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" -ext "SAN=$san" >/dev/null 2>&1
keytool -exportcert -keystore "$dir/server.p12" -storepass changeit -alias server -file "$dir/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -keystore "$dir/trust.p12" -storetype PKCS12 -storepass changeit -alias server -file "$dir/server.cer" >/dev/null 2>&1
