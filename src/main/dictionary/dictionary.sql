-- Sample data of the bundled dictionary (asset dictPic.jpg); make_asset.py builds the asset from it.
-- indexList: rows of one prefix lie in the id block that MyDBHelper.loadIndex gives that prefix
-- (German: first two letters, pinyin: first letter, Chinese: 100-id blocks by code point). A row's
-- lines are lineNoList ids [startLineId of the row, startLineId of the next row), so each block
-- ends with a row whose indexWord (U+FFFF) no search matches.
-- Senses in stringList.explanation are separated by char(1).

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE stringList (_id INTEGER PRIMARY KEY, chtWord TEXT, chsWord TEXT, pos TEXT, pinyin TEXT, explanation TEXT);
CREATE TABLE indexList (_id INTEGER PRIMARY KEY, indexWord TEXT, displayWord TEXT, startLineId INTEGER);
CREATE TABLE lineNoList (_id INTEGER PRIMARY KEY, stringId INTEGER);
CREATE TABLE keywordsList (_id INTEGER PRIMARY KEY, stringId INTEGER, chineseType INTEGER, explainOrder INTEGER);
CREATE TABLE wordToSentence (wordId INTEGER, sentenceId INTEGER, weight INTEGER);
CREATE TABLE sentencesList (_id INTEGER PRIMARY KEY, sentence TEXT, translation TEXT);

INSERT INTO stringList VALUES (1, '你', '你', 'pron', 'ni3', 'du' || char(1) || 'Sie (Höflichkeitsform)');
INSERT INTO stringList VALUES (2, '好', '好', 'adj', 'hao3', 'gut' || char(1) || 'schön' || char(1) || 'fig. in Ordnung');
INSERT INTO stringList VALUES (3, '你好', '你好', 'intj', 'ni3 hao3', 'Hallo' || char(1) || 'Guten Tag' || char(1) || 'lit. du gut');
INSERT INTO stringList VALUES (4, '早上好', '早上好', 'intj', 'zao3 shang4 hao3', 'Guten Morgen');
INSERT INTO stringList VALUES (5, '學生', '学生', 'n', 'xue2 sheng5', 'Student' || char(1) || 'Schüler' || char(1) || 'lit. Lernender' || char(1) || 'fig. Anfänger' || char(1) || 'CL:個|个[ge4],名[ming2]');

-- German "du"
INSERT INTO indexList VALUES (21464, 'du', 'du', 1);
INSERT INTO indexList VALUES (21465, char(65535), '', 3);
-- German "gu"
INSERT INTO indexList VALUES (36727, 'gut', 'gut', 3);
INSERT INTO indexList VALUES (36728, 'guten', 'guten', 5);
INSERT INTO indexList VALUES (36729, char(65535), '', 7);
-- German "ha"
INSERT INTO indexList VALUES (37184, 'hallo', 'Hallo', 7);
INSERT INTO indexList VALUES (37185, char(65535), '', 8);
-- German "mo"
INSERT INTO indexList VALUES (59256, 'morgen', 'Morgen', 8);
INSERT INTO indexList VALUES (59257, char(65535), '', 9);
-- German "or"
INSERT INTO indexList VALUES (64320, 'ordnung', 'Ordnung', 9);
INSERT INTO indexList VALUES (64321, char(65535), '', 10);
-- German "sc"
INSERT INTO indexList VALUES (74492, 'schon', 'schön', 10);
INSERT INTO indexList VALUES (74493, 'schuler', 'Schüler', 11);
INSERT INTO indexList VALUES (74494, char(65535), '', 12);
-- German "si"
INSERT INTO indexList VALUES (78634, 'sie', 'Sie', 12);
INSERT INTO indexList VALUES (78635, char(65535), '', 13);
-- German "st"
INSERT INTO indexList VALUES (81021, 'student', 'Student', 13);
INSERT INTO indexList VALUES (81022, char(65535), '', 14);
-- German "ta"
INSERT INTO indexList VALUES (83847, 'tag', 'Tag', 14);
INSERT INTO indexList VALUES (83848, char(65535), '', 15);
-- pinyin "h"
INSERT INTO indexList VALUES (101526, 'hao', 'hao3', 15);
INSERT INTO indexList VALUES (101527, char(65535), '', 18);
-- pinyin "n"
INSERT INTO indexList VALUES (101998, 'ni', 'ni3', 18);
INSERT INTO indexList VALUES (101999, char(65535), '', 20);
-- pinyin "s"
INSERT INTO indexList VALUES (102321, 'shang', 'shang4', 20);
INSERT INTO indexList VALUES (102322, 'sheng', 'sheng1', 21);
INSERT INTO indexList VALUES (102323, char(65535), '', 22);
-- pinyin "x"
INSERT INTO indexList VALUES (102640, 'xue', 'xue2', 22);
INSERT INTO indexList VALUES (102641, char(65535), '', 23);
-- pinyin "z"
INSERT INTO indexList VALUES (102805, 'zao', 'zao3', 23);
INSERT INTO indexList VALUES (102806, char(65535), '', 24);
-- Chinese U+4E0A
INSERT INTO indexList VALUES (102985, '上', '上', 24);
INSERT INTO indexList VALUES (102986, char(65535), '', 25);
-- Chinese U+4F60
INSERT INTO indexList VALUES (103185, '你', '你', 25);
INSERT INTO indexList VALUES (103186, char(65535), '', 27);
-- Chinese U+597D
INSERT INTO indexList VALUES (104585, '好', '好', 27);
INSERT INTO indexList VALUES (104586, char(65535), '', 30);
-- Chinese U+5B66 U+5B78
INSERT INTO indexList VALUES (104785, '学', '学', 30);
INSERT INTO indexList VALUES (104786, '學', '學', 31);
INSERT INTO indexList VALUES (104787, char(65535), '', 32);
-- Chinese U+65E9
INSERT INTO indexList VALUES (106185, '早', '早', 32);
INSERT INTO indexList VALUES (106186, char(65535), '', 33);
-- Chinese U+751F
INSERT INTO indexList VALUES (107985, '生', '生', 33);
INSERT INTO indexList VALUES (107986, char(65535), '', 34);

INSERT INTO lineNoList VALUES (1, 1);
INSERT INTO lineNoList VALUES (2, 3);
INSERT INTO lineNoList VALUES (3, 2);
INSERT INTO lineNoList VALUES (4, 3);
INSERT INTO lineNoList VALUES (5, 3);
INSERT INTO lineNoList VALUES (6, 4);
INSERT INTO lineNoList VALUES (7, 3);
INSERT INTO lineNoList VALUES (8, 4);
INSERT INTO lineNoList VALUES (9, 2);
INSERT INTO lineNoList VALUES (10, 2);
INSERT INTO lineNoList VALUES (11, 5);
INSERT INTO lineNoList VALUES (12, 1);
INSERT INTO lineNoList VALUES (13, 5);
INSERT INTO lineNoList VALUES (14, 3);
INSERT INTO lineNoList VALUES (15, 2);
INSERT INTO lineNoList VALUES (16, 3);
INSERT INTO lineNoList VALUES (17, 4);
INSERT INTO lineNoList VALUES (18, 1);
INSERT INTO lineNoList VALUES (19, 3);
INSERT INTO lineNoList VALUES (20, 4);
INSERT INTO lineNoList VALUES (21, 5);
INSERT INTO lineNoList VALUES (22, 5);
INSERT INTO lineNoList VALUES (23, 4);
INSERT INTO lineNoList VALUES (24, 4);
INSERT INTO lineNoList VALUES (25, 1);
INSERT INTO lineNoList VALUES (26, 3);
INSERT INTO lineNoList VALUES (27, 2);
INSERT INTO lineNoList VALUES (28, 3);
INSERT INTO lineNoList VALUES (29, 4);
INSERT INTO lineNoList VALUES (30, 5);
INSERT INTO lineNoList VALUES (31, 5);
INSERT INTO lineNoList VALUES (32, 4);
INSERT INTO lineNoList VALUES (33, 5);

-- Example sentences: keywordsList names a sense (explainOrder, 0-based) of an entry in one script
-- (chineseType 1 traditional, 2 simplified); wordToSentence links it to its sentences.
INSERT INTO keywordsList VALUES (1, 3, 1, 0);
INSERT INTO keywordsList VALUES (2, 3, 2, 0);
INSERT INTO keywordsList VALUES (3, 5, 1, 0);
INSERT INTO keywordsList VALUES (4, 5, 2, 0);
INSERT INTO sentencesList VALUES (1, '你好，我是李明。', 'Hallo, ich bin Li Ming.');
INSERT INTO sentencesList VALUES (2, '你好，很高興認識你。', 'Hallo, schön, dich kennenzulernen.');
INSERT INTO sentencesList VALUES (3, '你好，很高兴认识你。', 'Hallo, schön, dich kennenzulernen.');
INSERT INTO sentencesList VALUES (4, '他是一個學生。', 'Er ist ein Student.');
INSERT INTO sentencesList VALUES (5, '他是一个学生。', 'Er ist ein Student.');
INSERT INTO wordToSentence VALUES (1, 1, 2);
INSERT INTO wordToSentence VALUES (1, 2, 1);
INSERT INTO wordToSentence VALUES (2, 1, 2);
INSERT INTO wordToSentence VALUES (2, 3, 1);
INSERT INTO wordToSentence VALUES (3, 4, 1);
INSERT INTO wordToSentence VALUES (4, 5, 1);
