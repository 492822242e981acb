-- MariaDB tables of the module's stores
CREATE TABLE IF NOT EXISTS terminal_info_record (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT NOT NULL,
  record_date CHAR(8) NOT NULL,
  hsman VARCHAR(64),
  hstype VARCHAR(64),
  imei VARCHAR(64),
  imsi VARCHAR(64),
  lac VARCHAR(32),
  os_ver VARCHAR(64),
  ram_size INT NOT NULL DEFAULT 0,
  screen_height INT NOT NULL DEFAULT 0,
  screen_width INT NOT NULL DEFAULT 0,
  sms_center VARCHAR(32),
  ip VARCHAR(64),
  network_type VARCHAR(32),
  channel_id VARCHAR(64),
  app_id VARCHAR(64),
  app_version VARCHAR(32),
  provider INT NOT NULL DEFAULT 0,
  KEY idx_user_date (user_id, record_date)
);

CREATE TABLE IF NOT EXISTS third_login_info (
  user_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  third_id VARCHAR(128) NOT NULL,
  source INT NOT NULL,
  UNIQUE KEY uk_third_source (third_id, source)
);

CREATE TABLE IF NOT EXISTS zone_nick_name (
  zone_id INT NOT NULL,
  gender INT NOT NULL,
  nick_name VARCHAR(64) NOT NULL,
  PRIMARY KEY (zone_id, nick_name)
);
