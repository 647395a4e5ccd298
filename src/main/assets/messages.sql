-- Schema and seed of the messages database, run once by SQLiteAdapter's helper when it creates it.
CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE sms (id INTEGER PRIMARY KEY, txt TEXT NOT NULL, cat_id INTEGER NOT NULL REFERENCES category (id), fav INTEGER NOT NULL DEFAULT 0);
INSERT INTO category (id, name) VALUES (1, 'حب'), (2, 'صباح ومساء'), (3, 'أعياد'), (4, 'نكت');
INSERT INTO sms (id, txt, cat_id) VALUES
(0, 'أنت الحلم الذي لا أريد أن أستيقظ منه', 1),
(7, 'قلبي يبتسم كلما ذكرت اسمك', 1),
(21, 'بعدك عني طويل وقربك مني أمان', 1),
(45, 'أحبك بقدر ما في السماء من نجوم', 1),
(33, 'صباح الورد لمن يشرق يومي بكلمة منه', 2),
(58, 'مساء الهدوء والراحة لقلبك', 2),
(74, 'صباح يحمل لك الخير والفرح', 2),
(96, 'عيدكم مبارك وكل عام وأنتم بخير', 3),
(120, 'أسعد الله أيامكم بالعيد والفرح', 3),
(150, 'سألوا الكسلان عن حلمه فقال أن أنام ولا أحلم', 4),
(177, 'سأل المعلم من يعرف سرعة الضوء فأطفأ التلميذ النور', 4),
(199, 'اشترى البخيل ساعة بلا عقارب ليوفر الوقت', 4);
