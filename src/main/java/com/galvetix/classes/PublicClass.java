/*
 * Holds resource IDs and texts for six festival occasions as public static arrays, so any screen
 * can index them without creating an instance. Each int comes from the generated R.drawable class,
 * so it is a drawable resource ID, not image data. Nothing ties the tables of one occasion
 * together: the caller's choice of array and index is the only link between a festival's images,
 * cards and texts. The image and card array references are final, but the six message-array
 * references and catName are not, so any code can replace them. Elements of every array, final or
 * not, remain writable.
 */
package com.galvetix.classes;

import com.galvetix.diwalidhamal.R;

/**
 * Static tables for six occasions, in three groups: greeting images (image*), greeting card images
 * (gr*) and greeting text (*msg). The groups do not line up by length, so an index valid in one
 * array cannot be reused in another without a bounds check.
 */
public class PublicClass {
	/**
	 * Process-wide mutable state: any class can read or overwrite it, so its value is whatever was
	 * last stored, seen by every later reader.
	 */
	public static String catName="";
	//Greeting Images
	public static final int imageTeras[]={R.drawable.dhanteras1,R.drawable.dhanteras2,R.drawable.dhanteras3,R.drawable.dhanteras4};
	/**
	 * Five Kali Chaudas images at indices 0–4, one more than the four Dhanteras images above.
	 * Index 4 works here but throws ArrayIndexOutOfBoundsException on imageTeras.
	 */
	public static final int imageChaudas[]={R.drawable.kali_chaudas,R.drawable.kali_chaudas2,R.drawable.kali_chaudas3,
		R.drawable.kali_chaudas4,R.drawable.kali_chauds5};
	/**
	 * Six Diwali images, the longest image table. Index 5 is valid here but not in grDiwali, which
	 * holds five entries, so reusing it there throws ArrayIndexOutOfBoundsException.
	 */
	public static final int imageDiwali[]={R.drawable.diwali1,R.drawable.diwali2,R.drawable.diwali3,
		R.drawable.diwali4,R.drawable.diwali5,R.drawable.diwali6};
	/**
	 * Five New Year images. newyearmsg holds seven texts, so only indices 0–4 are shared by all
	 * three New Year tables.
	 */
	public static final int imageNewyear[]={R.drawable.newyear1,R.drawable.newyear2,R.drawable.newyear3,
		R.drawable.newyear4,R.drawable.newyear5};
	/**
	 * Four Bhai Bij images against two grBhaibij cards and seven bhaibijmsg texts, so only indices
	 * 0–1 are valid in all three Bhai Bij tables.
	 */
	public static final int imageBhaibij[]={R.drawable.bhai_bij1,R.drawable.bhibij2,R.drawable.bhaibij3,R.drawable.bhaibij4};
	/**
	 * Five Dev Diwali images against four devdiwalimsg texts and two grDevdiwali cards.
	 */
	public static final int imageDevdiwali[]={R.drawable.devdiwali1,R.drawable.devdiwali2,R.drawable.devdiwali3,
		R.drawable.devdiwali4,R.drawable.devdiwali5};
	//Greeting card images
	public static final int grTeras[]={R.drawable.gre_dhanteras1,R.drawable.gre_dhanteras2};
	/**
	 * Two Kali Chaudas cards. grTeras above also has two while terashmsg below has seven texts, so
	 * a Dhanteras text index such as 6 has no matching card.
	 */
	public static final int grChaudas[]={R.drawable.gre_kalichaudas1,R.drawable.gre_kalichaudas2};
	/**
	 * Five Diwali cards against six imageDiwali images and eleven diwalimsg texts.
	 */
	public static final int grDiwali[]={R.drawable.gre_diwali1,R.drawable.gre_diwali2,R.drawable.gre_diwali3,
		R.drawable.gre_diwali4,R.drawable.gre_diwali5};
	/**
	 * Five New Year cards. New Year is the only occasion whose image and card tables are the same
	 * length, so an index into imageNewyear is always valid here.
	 */
	public static final int grNewyear[]={R.drawable.gre_newyear1,R.drawable.gre_newyear2,R.drawable.gre_newyear3,
		R.drawable.gre_newyear4,R.drawable.gre_newyear5};
	/**
	 * Bhai Bij and Dev Diwali each get two cards, so any card index above 1 throws for either
	 * occasion.
	 */
	public static final int grBhaibij[]={R.drawable.gre_bhaibij1,R.drawable.gre_bhaibij2};
	public static final int grDevdiwali[]={R.drawable.gre_devdiwali1,R.drawable.gre_devdiwali2};
	//Greeting Text
	public static String[] terashmsg={
		"Happy Dhanteras DearMay God’s Blessing Come As A Surprise.May You Get You More Than What You Expect.May You Be Blessed Beyond What You Expect",
		"May goddess Lakshmi bless your job / business to do well in spite of all odds like the enduring charms of gold and diamonds.Happy Dhanteras to you and your family",
		"Dear godess Lakshmi Bless the recipient of this message with thirteen times Dhan on this Dhan Teras Happy Dhan Teras!",
		"May this Dhanters Light up new dreams, new hopes, undiscovered avenues, different perspectives, everything bright & beautiful and fill your days with pleasant surprises and moments.Happy Dhanteras",
		"Dhanteras not a single word.How? I will tell….See D: Dhan H: Health A: Anand N: Nature T: Talent E: Enjoyment R: Romance A: Aitbar S: Saubhagya    Wish you a very Happy Dhanteras",
		"God's blessing may cum as a surprise And how much U receive Depends on how much Ur Heart can believe. May U be blessed beyond wat U expect.. Subh Dhanteras",
		"Adorn our lives else trite With sparklers that motley skies As soaring spirits of powder wander Let us thank the heavenly might, In this festive season of lights. Happy Dhanteras!!!"
	};

	/**
	 * Eleven Diwali texts at indices 0–10, the longest message table. Because this reference is
	 * not final, assigning a new array here replaces it for every reader, unlike the final image
	 * and card tables.
	 */
	public static String[] diwalimsg={
		"On this auspicious Festival of lights May the glow of joys Prosperity and happiness Alluminate your days In the year ahead HAPPY DIWALI.",
		"May millions of lamps illuminate ur life with endless joy,prosperity,health & wealth forever Wishing u and ur family a very ||HAPPY DIWALI||",
		"With my 1 heart 2 eyes 7 liter blood 206 bones 4.5 million red cells 60 trillion D N A S... All wishing you a very very HAPPY DIWALI!",
		"it Is Time To Feel Good, Time 4 Reunion, Time 2 Share Happiness, Time To Feel Being Loved, Time 2 Show Ur Love, Time 2 Live For Others And Time To Wish For Peace. HAPPY DIWALI. Cheeeeeers.",
		"A true and caring relation doesn't have to speak loud, a soft sms is just enough to express the heartiest feelings. Enjoy the festival of Diwali with lots of fun.",
		"With gleam of Diyas And the Echo of the Chants May Happiness and Contentment Fill Your life Wishing you a very happy and prosperous Diwali!!",
		"A festival full of sweet childhood memories, sky full of fireworks, mouth full of sweets, house full of diyas and heart full of joy. Wishing you all a very happy Diwali!",
		"Delightful laddos Incandecent diyas Whole lot of fun A big stock of masti Lots of mithai Innemurable fireworks Wishing you the best bargain on fun n lots of sale-e-bration have an enjoyable diwali mela",
		"May This Diwali be as bright as ever. May this Diwali bring joy, health and wealth to you. May the festival of lights brighten up you and your near and dear ones lives. May this Diwali bring in u the most brightest and choicest happiness and love you have ever Wished for. May this Diwali bring you the utmost in peace and prosperity. May lights triumph over darkness. May peace transcend the earth. May the spirit of light illuminate the world. May the light that we celebrate at Diwali show us the way and lead us together on the path of peace and social harmony \ufffdWISH U A VERY HAPPY DIWALI\ufffd",
		"This Diwali I Am Sending You CASH: C-Care A-Affection S-Smiles H-Hugs * HAPPY DIWALI *",
		"Light a lamp of love! Blast a chain of sorrow! Shoot a rocket of prosperity! Fire a flowerpot of happiness! Wish u and your family SPARKLING DIWALI"
	};
	/**
	 * Seven New Year texts. The first three end in trailing spaces that are part of the strings,
	 * so any code that compares or measures them sees those characters.
	 */
	public static String[] newyearmsg={
		"Before the golden sun sets, old calender is destroyed, And mobile networks get jammed, I wish in new year every moment is enjoyed   For last year's words belong to last year's language And next year's words await another voice. And to make an end is to make a beginning.Happy New Year.  ",
		"Beauty.. Freshness.. Dreams.. Truth.. Imagination.. Feeling.. Faith.. Trust.. This is begining of a new year!   Like birds, let us, leave behind what we don’t need to carry… GRUDGES SADNESS PAIN FEAR and REGRETS. Life is beautiful, Enjoy it. HAPPY NEW YEAR  ",
		"Like birds, let us, leave behind what we don’t need to carry… GRUDGES SADNESS PAIN FEAR and REGRETS. Life is beautiful, Enjoy it. HAPPY NEW YEAR ",
		"HAPPY NEW YEAR Receive my simple gift of LOVE Wrapped with SINCERITY Tied with CARE & Sealed with BLESSINGS 2 Keep u HAPPY & SAFE all the life long. HAPPY NEW YEAR....  ",
		"Keep the smile, leave the tear, Think of joy, forget the fear... Hold the laugh, leave the pain, Be joyous , Coz its new year!HAPPY NEW YEAR  ",
		"Fill ur life with Happiness & Bright Cheer, Bring to u Joy and Prosperity for the whole Year, And it's my New Year wish 4u Dear... Wish u a VERY HAPPY NEW YEAR. ",
		"In ‘The Universal Bank of God’… God stores his blessings & deposited 365 days full of love,faith & happiness for you… So,Enjoy spending… Happy New Year. "
	};

	/**
	 * Seven Bhai Bij texts at indices 0–6, the same count as terashmsg and newyearmsg.
	 */
	public static String[] bhaibijmsg={
		"You were always my best friend, looking out for me, making sure the path I traveled on was smooth. Even if I searched the world over, there cannot be a better brother than you. Happy Bhai Dooj",
		"To the outside world we all grow old, but we know each other as we always were. We know each other’s heart. We live outside the touch of time. Happy Bhai Dooj",
		"I absolutely treasure the wonderful relationship we share. It’s so precious, unique & rare And when an occasion like Bhai Dooj comes along I wish for you every happiness & pray that it lingers long HAPPY BHAI DOOJ…!!",
		"Rasmalaai? Nope! Gulab jaman? Nah! Let me c.. How bout jalebi? Hmm… Nope! Damn! Still cant find anything as sweet as U. Happy Bhai Dooj..!!!",
		"Near of far wherever you are, My best wishes are with you, Tum jiyo hazaron saal, May success & joy be yours everyday, Yehi hai meri wish dil se! Happy Bhai Dooj",
		"u can undrstand da things I never said u can undrstand da pain whch is not vsible 2 anyone u Are The Best Brother In Da World Happy Bhai Dooj To You bhaiyya",
		"Bhaiya Dooj ka hai tyohar Bhain mange bhai se rupee hazar Tilak laga ker mithai khila kar Deti aashirwad khush raho har bar Happy Bhai Dooj"
	};

	/**
	 * Four Dev Diwali texts, one fewer than imageDevdiwali, so reusing image index 4 as a text
	 * index would overrun this array.
	 */
	public static String[] devdiwalimsg={
		"The gorgeous festival of snacks and sweets everyone enjoying a royal feast when old and young with delight meet and with love and affection do all hearts beat.HAPPY DEVDIWALI...",
		"Candles of Hope are burning Bright, Filling our hearts With eternal delight Hope, joy, prosperity and health Wishing you happiness & Peace Happy DevDiwali",
		"A joyful day for minds and hearts and souls; And people throng the Temples to offer, Prayers, resolving to take better roles. And most of them are richly clad and clean, And eat such dainty foods and sweets with mirth; Whilst noisy crackers burst, their lights are seen, It seems to be a happy day on Earth! Happy devdiwali...",
		"May Ur heart be happy & Ur days be bright. May Ur roads be smooth & Ur burdens be light. May U find the dreams & touch the stars Never forget how special U are."
	};

	/**
	 * Only two Kali Chaudas texts against five images and two cards, so 0 and 1 are the only
	 * indices shared by all three Kali Chaudas tables.
	 */
	public static String[] chaudasmsg={
		"Like Lord Krishna attained victory over Narkasur, On this Narak Chaturdasi may lord bless you, and you attain victory over all evils…. Happy Narak Chaturdasi",
		"Is Kali Chaudas ko Bhagwan Appko Har Kali Nazar Se Bachaye… Happy Kali Chaudas"
	};
}
