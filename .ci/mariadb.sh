#!/usr/bin/env bash
# Installs and starts the local MariaDB that the MySQL-backed parts (PluginCore and the me.norrarel family) use,
# and prepares their database and user as their config.yml defaults name them. Safe to run again.
set -euo pipefail
if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mysqladmin ping --silent >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || { (mysqld_safe >/dev/null 2>&1 &); }
  for _ in $(seq 30); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS dscore CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'dscore'@'localhost' IDENTIFIED BY 'dscore';
CREATE USER IF NOT EXISTS 'dscore'@'127.0.0.1' IDENTIFIED BY 'dscore';
GRANT ALL PRIVILEGES ON dscore.* TO 'dscore'@'localhost';
GRANT ALL PRIVILEGES ON dscore.* TO 'dscore'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
