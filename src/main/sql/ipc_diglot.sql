-- Builds the bundled database asset src/main/assets/ipc_diglot (plain SQLite):
--   sqlite3 <out>/ipc_diglot < src/main/sql/ipc_diglot.sql
-- Tables exactly as DatabaseSchemaCallback creates them, Room's identity hash and user_version 29.
-- 26 chapters, sections with rowids 1..576 (no gaps), schedule rows for 48 sections, in English and
-- Hindi alike: the same rowid is the same item in both languages.
-- All text is short sample text written for this project; none of it is the text of any law.

DROP TABLE IF EXISTS `Chapter`;
DROP TABLE IF EXISTS `Section`;
DROP TABLE IF EXISTS `Schedule`;
DROP TABLE IF EXISTS `ChapterHindi`;
DROP TABLE IF EXISTS `SectionHindi`;
DROP TABLE IF EXISTS `ScheduleHindi`;
DROP TABLE IF EXISTS room_master_table;

BEGIN TRANSACTION;

CREATE TABLE IF NOT EXISTS `Chapter` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT);
CREATE TABLE IF NOT EXISTS `Section` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT, `aiExplanation` TEXT);
CREATE TABLE IF NOT EXISTS `Schedule` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT);
CREATE TABLE IF NOT EXISTS `ChapterHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT);
CREATE TABLE IF NOT EXISTS `SectionHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT, `aiExplanation` TEXT);
CREATE TABLE IF NOT EXISTS `ScheduleHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a773c41e6d75ac76bd43d62b84fb3d37');

-- Chapter n holds sections (n-1)*576/26+1 .. n*576/26 (22 or 23 each); chapNo is its roman number.
CREATE TEMP TABLE chap AS
WITH RECURSIVE c(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM c WHERE n < 26),
roman(n, r) AS (VALUES (1,'I'),(2,'II'),(3,'III'),(4,'IV'),(5,'V'),(6,'VI'),(7,'VII'),(8,'VIII'),
  (9,'IX'),(10,'X'),(11,'XI'),(12,'XII'),(13,'XIII'),(14,'XIV'),(15,'XV'),(16,'XVI'),(17,'XVII'),
  (18,'XVIII'),(19,'XIX'),(20,'XX'),(21,'XXI'),(22,'XXII'),(23,'XXIII'),(24,'XXIV'),(25,'XXV'),(26,'XXVI'))
SELECT c.n AS n, roman.r AS roman, (c.n - 1) * 576 / 26 + 1 AS first, c.n * 576 / 26 AS last
FROM c JOIN roman ON roman.n = c.n;

INSERT INTO `Chapter` (`rowid`, `chapNo`, `chapTitle`, `secRange`)
SELECT n, roman, 'Sample chapter ' || n, 'Sections ' || first || ' to ' || last FROM chap ORDER BY n;

INSERT INTO `ChapterHindi` (`rowid`, `chapNo`, `chapTitle`, `secRange`)
SELECT n, 'अध्याय ' || roman, 'नमूना अध्याय ' || n, 'धारा ' || first || ' से ' || last FROM chap ORDER BY n;

-- Sections 1..576: number, a title from a short list of generic phrases, and a sample body.
CREATE TEMP TABLE sec AS
WITH RECURSIVE s(r) AS (SELECT 1 UNION ALL SELECT r + 1 FROM s WHERE r < 576),
phrase(k, en, hi) AS (VALUES
  (0, 'general rule', 'सामान्य नियम'),
  (1, 'meaning of words', 'शब्दों का अर्थ'),
  (2, 'duties of an officer', 'अधिकारी के कर्तव्य'),
  (3, 'notice to a party', 'पक्षकार को सूचना'),
  (4, 'records and registers', 'अभिलेख और रजिस्टर'),
  (5, 'time limits', 'समय सीमा'),
  (6, 'penalty for breach', 'उल्लंघन पर दंड'),
  (7, 'exceptions', 'अपवाद'))
SELECT s.r AS r, chap.n AS chapter, chap.roman AS roman, phrase.en AS en, phrase.hi AS hi
FROM s JOIN chap ON s.r BETWEEN chap.first AND chap.last JOIN phrase ON phrase.k = s.r % 8;

INSERT INTO `Section` (`rowid`, `secNo`, `secTitle`, `secText`, `chapNo`, `aiExplanation`)
SELECT r, CAST(r AS TEXT), 'Sample section ' || r || ' - ' || en,
  'This is sample text for section ' || r || ' (' || en || '). (1) It stands in for the body of a provision. (2) It was written for this app and is not the text of any law.',
  roman, NULL
FROM sec ORDER BY r;

INSERT INTO `SectionHindi` (`rowid`, `secNo`, `secTitle`, `secText`, `chapNo`, `aiExplanation`)
SELECT r, CAST(r AS TEXT), 'धारा ' || r || ' - ' || hi,
  'यह धारा ' || r || ' (' || hi || ') का नमूना पाठ है। (1) यह किसी प्रावधान के पाठ की जगह है। (2) यह इस ऐप के लिए लिखा गया है और किसी कानून का पाठ नहीं है।',
  'अध्याय ' || roman, NULL
FROM sec ORDER BY r;

-- A few hand-written rows. Section 302 (searched as "section 302") has its own title.
UPDATE `Section` SET `secTitle` = 'Sample section 302 - worked example with a schedule row',
  `secText` = 'This is the worked sample for section 302. (1) It has a schedule row and an AI explanation. (2) It was written for this app and is not the text of any law.'
WHERE `rowid` = 302;
UPDATE `SectionHindi` SET `secTitle` = 'धारा 302 - अनुसूची पंक्ति वाला उदाहरण',
  `secText` = 'यह धारा 302 का नमूना उदाहरण है। (1) इसकी एक अनुसूची पंक्ति और एक AI व्याख्या है। (2) यह इस ऐप के लिए लिखा गया है और किसी कानून का पाठ नहीं है।'
WHERE `rowid` = 302;

-- AI explanations for a handful of sections, in both languages.
UPDATE `Section` SET `aiExplanation` = 'Sample AI explanation for section ' || `secNo` || ': in plain words, this placeholder provision says what the sample rule is, who it applies to and what follows when it is not met.'
WHERE `rowid` IN (1, 2, 100, 302, 576);
UPDATE `SectionHindi` SET `aiExplanation` = 'धारा ' || `secNo` || ' की नमूना AI व्याख्या: सरल शब्दों में, यह प्लेसहोल्डर प्रावधान बताता है कि नमूना नियम क्या है, किस पर लागू होता है और पालन न होने पर क्या होता है।'
WHERE `rowid` IN (1, 2, 100, 302, 576);

-- Schedule rows for sections 2, 14, 26, ... 566 (every 12th, 48 rows), every column filled.
INSERT INTO `Schedule` (`rowid`, `secNo`, `offence`, `punishment`, `cognizableTest`, `bailableTest`, `courtType`, `chapNo`)
SELECT (r - 2) / 12 + 1, CAST(r AS TEXT),
  'Sample offence under section ' || r,
  CASE r % 3 WHEN 0 THEN 'Sample fine' WHEN 1 THEN 'Sample term of up to 1 year, or fine, or both' ELSE 'Sample term of up to 3 years*and sample fine' END,
  CASE WHEN r % 24 = 2 THEN 'Cognizable' ELSE 'Non-cognizable' END,
  CASE WHEN r % 36 = 2 THEN 'Non-bailable' ELSE 'Bailable' END,
  CASE WHEN r % 24 = 2 THEN 'Court of Session' ELSE 'Any Magistrate' END,
  roman
FROM sec WHERE r % 12 = 2 ORDER BY r;

INSERT INTO `ScheduleHindi` (`rowid`, `secNo`, `offence`, `punishment`, `cognizableTest`, `bailableTest`, `courtType`, `chapNo`)
SELECT (r - 2) / 12 + 1, CAST(r AS TEXT),
  'धारा ' || r || ' के अंतर्गत नमूना अपराध',
  CASE r % 3 WHEN 0 THEN 'नमूना जुर्माना' WHEN 1 THEN '1 वर्ष तक का नमूना कारावास, या जुर्माना, या दोनों' ELSE '3 वर्ष तक का नमूना कारावास*और नमूना जुर्माना' END,
  CASE WHEN r % 24 = 2 THEN 'संज्ञेय' ELSE 'असंज्ञेय' END,
  CASE WHEN r % 36 = 2 THEN 'अजमानतीय' ELSE 'जमानतीय' END,
  CASE WHEN r % 24 = 2 THEN 'सत्र न्यायालय' ELSE 'कोई भी मजिस्ट्रेट' END,
  'अध्याय ' || roman
FROM sec WHERE r % 12 = 2 ORDER BY r;

DROP TABLE temp.sec;
DROP TABLE temp.chap;

COMMIT;

PRAGMA user_version = 29;
