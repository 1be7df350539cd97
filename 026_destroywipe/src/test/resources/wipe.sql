-- Fresh tables for the wipe tests (prefix wipe_): those PluginCore, DestroyRank and DestroyBank create are dropped,
-- those of PermissionsEx, AuthMe and the ban list, which the wipe reads by SQL, are made empty.
DROP TABLE IF EXISTS wipe_players, wipe_ranks, wipe_bank;
CREATE TABLE IF NOT EXISTS wipe_permissions (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(50), type TINYINT, permission VARCHAR(200), world VARCHAR(50) DEFAULT '', value TEXT);
CREATE TABLE IF NOT EXISTS wipe_inheritance (id INT AUTO_INCREMENT PRIMARY KEY, child VARCHAR(50), parent VARCHAR(50), type TINYINT, world VARCHAR(50));
CREATE TABLE IF NOT EXISTS wipe_entity (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(50), type TINYINT, `default` TINYINT DEFAULT 0);
CREATE TABLE IF NOT EXISTS wipe_authme (id INT AUTO_INCREMENT PRIMARY KEY, username VARCHAR(255) UNIQUE);
CREATE TABLE IF NOT EXISTS wipe_banlist (name VARCHAR(32), temptime BIGINT DEFAULT 0);
DELETE FROM wipe_permissions;
DELETE FROM wipe_inheritance;
DELETE FROM wipe_entity;
DELETE FROM wipe_authme;
DELETE FROM wipe_banlist;
-- Alice is in the group vip, so she is spared.
INSERT INTO wipe_inheritance (child, parent, type) VALUES ('Alice', 'vip', 1), ('Bob', 'user', 1)
