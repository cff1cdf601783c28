#!/usr/bin/env bash
# Starts the stand-in shop server (stubs/shopserver) on loopback with a data folder, then the app under
# Robolectric pointed at it, and opens the PC scan-login page from its link as a scan would.
# Usage: bash start.sh [data folder, default stub-data] [link]
set -euo pipefail
cd "$(dirname "$0")"
data=${1:-stub-data}
link=${2:-https://m.shop.example/account/pc-login?uuid=demo&t=1}
port=${PORT:-8080}
java stubs/shopserver/ShopServer.java "$port" "$data" &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Djiuji.host="http://127.0.0.1:$port" -Dstart.link="$link"
