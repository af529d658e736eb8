/*
 * Provides one shared store of fixed data for the logo editor: per-template text, font base names,
 * hex colour strings, sizes, boolean switches and drawable ids, plus menu, background, shop,
 * coupon and font-download tables. Every table is a public static array that Java fills once, top
 * to bottom, the first time the class is touched; callers then read entries by index. The two
 * localized tables, categoryNames and menuTitles, call getString2 during that first touch, so the
 * application context must already be usable before any field here is read. Nothing links related
 * arrays except equal positions, so an edit to one table must be matched in the tables read
 * alongside it.
 */
package com.cyrifen.logodesign.utils;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.application.AppApplication;

/**
 * Holds no instance state; every member is static. Because the arrays are public and not final,
 * any caller can replace a whole array or overwrite an entry, and every other reader sees that
 * change for the rest of the process, since there is only one copy per class loader.
 */
public class LogoResources {

    /**
     * Resolved through getString2 while the class initializes, so each entry is the text for the
     * locale active at that moment; a later language change does not refresh these strings until
     * the process restarts. Valid indices run 0 to 13. The first entry uses a resource that
     * menuTitles does not use, while tuxing, shenghuo and ziran are read by both tables and
     * resolve to the same text.
     */
    public static String[] categoryNames = {
            getString2(R.string.mywork),
            getString2(R.string.tuxing),
            getString2(R.string.huibiao),
            getString2(R.string.yundong),
            getString2(R.string.jianzhu),
            getString2(R.string.anli),
            getString2(R.string.xiaoyuan),
            getString2(R.string.yishu),
            getString2(R.string.qingxin),
            getString2(R.string.canyin),
            getString2(R.string.jiaoyu),
            getString2(R.string.ziran),
            getString2(R.string.shenghuo),
            getString2(R.string.shangye)

    };

    /**
     * Fifteen identical literals, one per template position 0 to 14. Being plain literals rather
     * than getString2 calls, they are the same in every locale and are fixed when the class loads.
     */
    public static String[] designTitles = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Unlike its neighbours, the entries differ: positions 1, 10, 13 and 14 hold "Logo Design" and
     * the other eleven hold "Logo". For example titleTags[10] is "Logo Design" while titleTags[9]
     * is "Logo", so code that reads this table by template index gets different text for those
     * four templates.
     */
    public static String[] titleTags = {
            "Logo",
            "Logo Design",
            "Logo",
            "Logo",
            "Logo",
            "Logo",
            "Logo",
            "Logo",
            "Logo",
            "Logo",
            "Logo Design",
            "Logo",
            "Logo",
            "Logo Design",
            "Logo Design"
    };

    /**
     * Fifteen identical literals with no shared constant behind them, so changing the text for
     * every template means editing each entry; changing one entry affects only that position.
     */
    public static String[] subtitles = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };
    /**
     * Same shape as subtitles: 15 equal literals indexed 0 to 14. An index of 15 or more, or a
     * negative one, throws ArrayIndexOutOfBoundsException, since Java checks every array access.
     */
    public static String[] headlines = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals. Because the array is not final and is shared, a caller that
     * writes captions[i] changes it for every later reader of that position.
     */
    public static String[] captions = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals, positions 0 to 14, read by index like the other per-template
     * text tables.
     */
    public static String[] taglines = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Mixed like titleTags, but at different positions: indices 1, 4 and 9 hold "Logo" and the
     * other twelve hold "Logo Design". For example labels[4] is "Logo" while labels[5] is "Logo
     * Design".
     */
    public static String[] labels = {
            "Logo Design",
            "Logo",
            "Logo Design",
            "Logo Design",
            "Logo",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals, one per template position; not localized.
     */
    public static String[] summaries = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals. Java interns equal string literals, so all fifteen entries refer
     * to the same String object; comparing them with == happens to hold, but equals is the
     * comparison that still holds once an entry is replaced at run time.
     */
    public static String[] hints = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals, positions 0 to 14.
     */
    public static String[] notes = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals; each position can be edited on its own without affecting the
     * others.
     */
    public static String[] footers = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals, indexed 0 to 14 like every per-template text table here.
     */
    public static String[] prompts = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Fifteen identical literals, plain text fixed at class load.
     */
    public static String[] descriptions = {
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design",
            "Logo Design"

    };

    /**
     * Each entry is a single space, not an empty string: isEmpty() is false and length() is 1 for
     * every position, while trim() yields "". A check for missing text therefore has to trim
     * first, or it will treat these entries as filled in.
     */
    public static String[] placeholders = {
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " "

    };

    /**
     * First of 13 font tables, Primary through Tredenary, each holding 15 font base names without
     * an extension, one per template position. Reading the same index across the tables gives one
     * template's faces; at index 3, for example, Primary gives zhankugaoduan and Secondary gives
     * fangzhengheiti. The matching files appear in fontFileNames with an extension added, and for
     * fangzhengheiti that extension is upper case.
     */
    public static String[] fontSetPrimary = {
            "fangzhengheiti",
            "fangzhengkaiti",
            "fangzhengshusong",
            "zhankugaoduan",
            "fangzhengheiti",
            "fangzhengshusong",
            "setofont",
            "pangmenzhengdao",
            "zhankugaoduan",
            "fangzhengheiti",
            "zhankugaoduan",
            "fangzhengheiti",
            "fangzhengkaiti",
            "setofont",
            "fangzhengheiti"
    };

    /**
     * Second font table; index 5 here is zhankukuhei, one of the few positions in the first tables
     * that names that face. All nine names used across the font tables appear as base names in
     * fontFileNames.
     */
    public static String[] fontSetSecondary = {
            "pangmenzhengdao",
            "fangzhengshusong",
            "zhankugaoduan",
            "fangzhengheiti",
            "zhankugaoduan",
            "zhankukuhei",
            "fangzhengkaiti",
            "zhankukuaile",
            "pangmenzhengdao",
            "zhankugaoduan",
            "zhankugaoduan",
            "fangzhengheiti",
            "fangzhengkaiti",
            "fangzhengheiti",
            "fangzhengheiti"
    };

    /**
     * Third font table; index 5 gives fangzhengfangsong and index 14 gives setofont. Entries
     * repeat freely, for example pangmenzhengdao at both 0 and 6.
     */
    public static String[] fontSetTertiary = {
            "pangmenzhengdao",
            "zhankugaoduan",
            "fangzhengshusong",
            "zhankukuaile",
            "fangzhengheiti",
            "fangzhengfangsong",
            "pangmenzhengdao",
            "fangzhengshusong",
            "zhankukuhei",
            "zhankugaoduan",
            "fangzhengheiti",
            "zhankugaoduan",
            "fangzhengheiti",
            "fangzhengheiti",
            "setofont"
    };

    /**
     * Fourth font table; index 0 gives zhankukuaile and index 12 gives fangzhengfangsong.
     */
    public static String[] fontSetQuaternary = {
            "zhankukuaile",
            "pangmenzhengdao",
            "fangzhengshusong",
            "fangzhengkaiti",
            "zhankukuhei",
            "setofont",
            "fangzhengshusong",
            "fangzhengheiti",
            "pangmenzhengdao",
            "fangzhengkaiti",
            "fangzhengheiti",
            "setofont",
            "fangzhengfangsong",
            "pangmenzhengdao",
            "fangzhengheiti"
    };

    /**
     * Fifth font table; setofont appears at positions 2, 5 and 13, and pangmenzhengdao at 3, 8, 11
     * and 14.
     */
    public static String[] fontSetQuinary = {
            "fangzhengkaiti",
            "zhankukuhei",
            "setofont",
            "pangmenzhengdao",
            "zhankukuhei",
            "setofont",
            "zhankugaoduan",
            "fangzhengheiti",
            "pangmenzhengdao",
            "zhankugaoduan",
            "fangzhengheiti",
            "pangmenzhengdao",
            "zhankugaoduan",
            "setofont",
            "pangmenzhengdao"
    };

    /**
     * Sixth font table; index 1 gives fangzhengfangsong and index 6 gives zhankukuaile, the only
     * positions in this table that name those faces.
     */
    public static String[] fontSetSenary = {
            "fangzhengheiti",
            "fangzhengfangsong",
            "setofont",
            "pangmenzhengdao",
            "fangzhengshusong",
            "zhankugaoduan",
            "zhankukuaile",
            "fangzhengkaiti",
            "zhankukuhei",
            "pangmenzhengdao",
            "zhankugaoduan",
            "fangzhengheiti",
            "pangmenzhengdao",
            "fangzhengkaiti",
            "fangzhengheiti"
    };

    /**
     * Seventh font table; index 3 gives fangzhengfangsong, and setofont fills positions 10, 12 and
     * 13.
     */
    public static String[] fontSetSeptenary = {
            "fangzhengshusong",
            "zhankugaoduan",
            "fangzhengheiti",
            "fangzhengfangsong",
            "zhankukuhei",
            "fangzhengkaiti",
            "zhankukuaile",
            "fangzhengshusong",
            "zhankugaoduan",
            "fangzhengshusong",
            "setofont",
            "fangzhengheiti",
            "setofont",
            "setofont",
            "fangzhengheiti"
    };

    /**
     * Eighth font table; index 0 gives zhankugaoduan and index 14 fangzhengkaiti. pangmenzhengdao
     * appears at positions 3, 4, 9, 11 and 13.
     */
    public static String[] fontSetOctonary = {
            "zhankugaoduan",
            "fangzhengkaiti",
            "zhankugaoduan",
            "pangmenzhengdao",
            "pangmenzhengdao",
            "fangzhengshusong",
            "fangzhengheiti",
            "fangzhengheiti",
            "setofont",
            "pangmenzhengdao",
            "fangzhengheiti",
            "pangmenzhengdao",
            "setofont",
            "pangmenzhengdao",
            "fangzhengkaiti"
    };

    /**
     * Ninth font table. Positions 0 to 9 match fontSetUndenary entry for entry, and the two tables
     * differ only from position 10 on, where this one gives setofont and fontSetUndenary gives
     * fangzhengheiti.
     */
    public static String[] fontSetNonary = {
            "fangzhengheiti",
            "fangzhengheiti",
            "setofont",
            "pangmenzhengdao",
            "fangzhengshusong",
            "pangmenzhengdao",
            "zhankugaoduan",
            "fangzhengkaiti",
            "zhankugaoduan",
            "pangmenzhengdao",
            "setofont",
            "fangzhengshusong",
            "fangzhengheiti",
            "setofont",
            "fangzhengshusong"
    };

    /**
     * Tenth font table; it matches fontSetNonary at positions 0 to 3 and differs at 4 and 5,
     * pangmenzhengdao then fangzhengshusong here against fangzhengshusong then pangmenzhengdao
     * there.
     */
    public static String[] fontSetDenary = {
            "fangzhengheiti",
            "fangzhengheiti",
            "setofont",
            "pangmenzhengdao",
            "pangmenzhengdao",
            "fangzhengshusong",
            "zhankugaoduan",
            "fangzhengkaiti",
            "zhankugaoduan",
            "pangmenzhengdao",
            "pangmenzhengdao",
            "fangzhengheiti",
            "zhankugaoduan",
            "fangzhengheiti",
            "pangmenzhengdao"
    };

    /**
     * Eleventh font table; shares positions 0 to 9 with fontSetNonary, so a change meant for both
     * must be made in both.
     */
    public static String[] fontSetUndenary = {
            "fangzhengheiti",
            "fangzhengheiti",
            "setofont",
            "pangmenzhengdao",
            "fangzhengshusong",
            "pangmenzhengdao",
            "zhankugaoduan",
            "fangzhengkaiti",
            "zhankugaoduan",
            "pangmenzhengdao",
            "fangzhengheiti",
            "pangmenzhengdao",
            "fangzhengheiti",
            "fangzhengheiti",
            "pangmenzhengdao"
    };

    /**
     * Twelfth font table; setofont fills positions 6, 7 and 8, and fangzhengkaiti fills 2, 3 and
     * 9.
     */
    public static String[] fontSetDuodenary = {
            "fangzhengheiti",
            "fangzhengheiti",
            "fangzhengkaiti",
            "fangzhengkaiti",
            "zhankugaoduan",
            "pangmenzhengdao",
            "setofont",
            "setofont",
            "setofont",
            "fangzhengkaiti",
            "fangzhengheiti",
            "pangmenzhengdao",
            "zhankugaoduan",
            "pangmenzhengdao",
            "pangmenzhengdao"
    };

    /**
     * Last font table; it uses only three names, setofont, fangzhengshusong and fangzhengheiti.
     * For example index 0 gives setofont and index 4 gives fangzhengheiti.
     */
    public static String[] fontSetTredenary = {
            "setofont",
            "fangzhengshusong",
            "setofont",
            "fangzhengshusong",
            "fangzhengheiti",
            "fangzhengheiti",
            "fangzhengheiti",
            "setofont",
            "fangzhengheiti",
            "fangzhengshusong",
            "fangzhengheiti",
            "fangzhengheiti",
            "fangzhengshusong",
            "setofont",
            "setofont"
    };

    /**
     * First of 26 colour tables, colorPalette01 to colorPalette26, each holding 15 "#RRGGBB"
     * strings, one per template position. This one holds "#333333" everywhere except positions 10
     * and 13, which hold "#FFFFFF".
     */
    public static String[] colorPalette01 = {
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#333333"
    };

    /**
     * Second colour table; index 14 is "#A436FF", which splits into red A4, green 36 and blue FF,
     * each a two-digit hex byte from 00 to FF.
     */
    public static String[] colorPalette02 = {
            "#FFFFFF",
            "#333333",
            "#FFFFFF",
            "#FFFFFF",
            "#ECCA9A",
            "#333333",
            "#333333",
            "#333333",
            "#B88D59",
            "#333333",
            "#FCFAF0",
            "#3B3A3C",
            "#FEFEFE",
            "#EFDCC5",
            "#A436FF"
    };

    /**
     * Third colour table; index 12 is "#000000" and most other positions alternate between
     * "#333333" and "#FFFFFF".
     */
    public static String[] colorPalette03 = {
            "#FFFFFF",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF"
    };

    /**
     * Fourth colour table; index 1 is "#FFBA1A", index 4 "#29CC67" and index 14 "#4D3D26".
     */
    public static String[] colorPalette04 = {
            "#333333",
            "#FFBA1A",
            "#333333",
            "#FFFFFF",
            "#29CC67",
            "#FFFFFF",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#4D3D26"
    };

    /**
     * Fifth colour table; index 3 is "#A2000D" and index 9 "#E60000", while positions 12 and 13
     * are both "#000000".
     */
    public static String[] colorPalette05 = {
            "#333333",
            "#FFFFFF",
            "#333333",
            "#A2000D",
            "#333333",
            "#F19716",
            "#333333",
            "#333333",
            "#333333",
            "#E60000",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#000000",
            "#FFFFFF"
    };

    /**
     * Sixth colour table; index 6 is "#FF0000" and index 13 "#8AB184".
     */
    public static String[] colorPalette06 = {
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#FF0000",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#000000",
            "#000000",
            "#FFFFFF",
            "#8AB184",
            "#000000"
    };

    /**
     * Seventh colour table; index 0 is "#000000" and index 1 "#EAA270". Each entry is seven
     * characters, the "#" plus six hex digits, with no alpha pair.
     */
    public static String[] colorPalette07 = {
            "#000000",
            "#EAA270",
            "#F0827D",
            "#000000",
            "#51727D",
            "#000000",
            "#626262",
            "#000000",
            "#F29391",
            "#F7B285",
            "#333333",
            "#000000",
            "#333333",
            "#333333",
            "#000000"
    };

    /**
     * Eighth colour table; its first and third entries, "#ffbf55" and "#f9a843", use lower-case
     * hex digits while the rest are upper case. The digits mean the same either way, but a plain
     * string comparison such as "#ffbf55".equals("#FFBF55") is false, so equalsIgnoreCase or a
     * parsed int comparison is needed to test for a colour.
     */
    public static String[] colorPalette08 = {
            "#ffbf55",
            "#333333",
            "#f9a843",
            "#E60000",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#000000",
            "#000000",
            "#92784C",
            "#000000"
    };

    /**
     * Ninth colour table; index 13 is "#516785" and the others are "#333333" or "#FFFFFF".
     */
    public static String[] colorPalette09 = {
            "#333333",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#516785",
            "#333333"
    };

    /**
     * Tenth colour table; it uses only three values, "#333333", "#FFFFFF" and "#000000", for
     * example "#000000" at positions 10 and 11.
     */
    public static String[] colorPalette10 = {
            "#333333",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#333333",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#000000",
            "#000000",
            "#FFFFFF",
            "#333333",
            "#FFFFFF"
    };

    /**
     * Eleventh colour table; index 14 is "#A67F68", and positions 5, 6 and 13 are "#000000".
     */
    public static String[] colorPalette11 = {
            "#333333",
            "#FFFFFF",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#000000",
            "#000000",
            "#333333",
            "#FFFFFF",
            "#333333",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#A67F68"
    };

    /**
     * Twelfth colour table; index 0 is "#D4E2EB", index 4 "#283A88" and index 10 "#F05867".
     */
    public static String[] colorPalette12 = {
            "#D4E2EB",
            "#000000",
            "#FFFFFF",
            "#000000",
            "#283A88",
            "#FFFFFF",
            "#3999AE",
            "#000000",
            "#7C5C36",
            "#F83A3A",
            "#F05867",
            "#FA4942",
            "#FFFFFF",
            "#000000",
            "#333333"
    };

    /**
     * Thirteenth colour table; index 3 is "#00C161" and index 14 "#004493".
     */
    public static String[] colorPalette13 = {
            "#FFFFFF",
            "#FFFFFF",
            "#181818",
            "#00C161",
            "#FFFFFF",
            "#1C3C14",
            "#545680",
            "#DE4CE7",
            "#CAA056",
            "#000000",
            "#326BDF",
            "#000000",
            "#FFFFFF",
            "#000000",
            "#004493"
    };

    /**
     * Fourteenth colour table; "#FFFFFF" fills every position except 10, which is "#000000", and
     * 13, which is the lower-case "#a3d3ff".
     */
    public static String[] colorPalette14 = {
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF",
            "#a3d3ff",
            "#FFFFFF"
    };

    /**
     * Fifteenth colour table; index 13 is the lower-case "#2c251e", and index 0 is "#E8D8C0".
     */
    public static String[] colorPalette15 = {
            "#E8D8C0",
            "#43464D",
            "#FFFFFF",
            "#7C517C",
            "#333333",
            "#86C2B9",
            "#FFFFFF",
            "#4C4343",
            "#FFFFFF",
            "#0B403D",
            "#B3AD8D",
            "#D6D1CF",
            "#85593D",
            "#2c251e",
            "#FFFFFF"
    };

    /**
     * Sixteenth colour table; index 11 is the lower-case "#ea3838" and index 14 "#013152".
     */
    public static String[] colorPalette16 = {
            "#000000",
            "#FFFFFF",
            "#C3E5F5",
            "#FFFFFF",
            "#E7B900",
            "#FFFFFF",
            "#29262B",
            "#92B38E",
            "#ACA392",
            "#FFFFFF",
            "#135661",
            "#ea3838",
            "#FFFFFF",
            "#000000",
            "#013152"
    };

    /**
     * Seventeenth colour table; index 5 is "#AB0000", index 7 "#ED7500" and index 14 "#FAF4E0".
     */
    public static String[] colorPalette17 = {
            "#FFFFFF",
            "#418173",
            "#FFFFFF",
            "#333333",
            "#F0F0F0",
            "#AB0000",
            "#FFFFFF",
            "#ED7500",
            "#FFFFFF",
            "#E1A9A9",
            "#E0D9C7",
            "#E1C5D4",
            "#6FC461",
            "#0094AB",
            "#FAF4E0"
    };

    /**
     * Eighteenth colour table; index 14 is the lower-case "#5d5e73" and index 1 "#CEA975".
     */
    public static String[] colorPalette18 = {
            "#FFFFFF",
            "#CEA975",
            "#FFFFFF",
            "#FFFFFF",
            "#EBFFFB",
            "#FFFFFF",
            "#E5D8D1",
            "#FFFFFF",
            "#FFDCDC",
            "#AAD9E1",
            "#000000",
            "#414252",
            "#FFFFFF",
            "#9F714F",
            "#5d5e73"
    };

    /**
     * Nineteenth colour table; index 5 is "#F0DA1C" and index 14 the lower-case "#a77c5b".
     */
    public static String[] colorPalette19 = {
            "#E6FFFD",
            "#FFFFFF",
            "#FFFFFF",
            "#C5C4CC",
            "#FFFFFF",
            "#F0DA1C",
            "#FFFFFF",
            "#FFFFFF",
            "#333333",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#855A3D",
            "#FFFFFF",
            "#a77c5b"
    };

    /**
     * Twentieth colour table; index 7 is "#FFF3E3", index 9 "#313131" and index 14 the lower-case
     * "#e6d085"; the other twelve positions are "#FFFFFF".
     */
    public static String[] colorPalette20 = {
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFF3E3",
            "#FFFFFF",
            "#313131",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#e6d085"
    };

    /**
     * Twenty-first colour table; index 4 is the lower-case "#ff8439" and index 0 "#18110B".
     */
    public static String[] colorPalette21 = {
            "#18110B",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#ff8439",
            "#FFFFFF",
            "#553617",
            "#000000",
            "#FFEF85",
            "#F8AA00",
            "#8AB89B",
            "#FFFFFF",
            "#FFCEE3",
            "#FFFFFF",
            "#FFFFFF"
    };

    /**
     * Twenty-second colour table; index 12 is "#FFB129" and index 13 "#E4ECF8", while positions 1
     * and 8 are "#000000".
     */
    public static String[] colorPalette22 = {
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#E1DDDC",
            "#FFFFFF",
            "#FFB129",
            "#E4ECF8",
            "#FFFFFF"
    };

    /**
     * Twenty-third colour table; index 11 is "#3B4E3A", index 12 "#D3CBB3" and index 14 "#283250".
     */
    public static String[] colorPalette23 = {
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF",
            "#3B4E3A",
            "#D3CBB3",
            "#FFFFFF",
            "#283250"
    };

    /**
     * Twenty-fourth colour table; index 8 is the lower-case "#e3e3e3" and index 10 "#0A488B".
     */
    public static String[] colorPalette24 = {
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#e3e3e3",
            "#FFFFFF",
            "#0A488B",
            "#333235",
            "#17555E",
            "#FFFFFF",
            "#F7EADA"
    };

    /**
     * Twenty-fifth colour table; index 0 is "#E9FAFF", index 2 "#3E5841" and index 12 "#577840".
     */
    public static String[] colorPalette25 = {
            "#E9FAFF",
            "#FFFFFF",
            "#3E5841",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFAF2",
            "#FFFFFF",
            "#FFFFFF",
            "#151212",
            "#FFFFFF",
            "#577840",
            "#FFFFFF",
            "#FFFFFF"
    };

    /**
     * Last colour table; index 1 is "#4030D4" and index 12 "#F587AC". Like the other 25, it must
     * keep 15 entries for a reader that indexes every table with the same position.
     */
    public static String[] colorPalette26 = {
            "#223142",
            "#4030D4",
            "#AF9E7C",
            "#FFFFFF",
            "#000000",
            "#FFFFFF",
            "#FFFFFF",
            "#000000",
            "#2C2824",
            "#FFFFFF",
            "#FFFFFF",
            "#FFFFFF",
            "#F587AC",
            "#FFFFFF",
            "#FFFFFF"
    };

    /**
     * First of 13 int size tables, fontSize1 to fontSize13, each with 15 entries, one per template
     * position. This one is 35 at every position, as are fontSize8 to fontSize11, so a read from
     * any of those five gives 35 whatever the index.
     */
    public static int[] fontSize1 = {
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Second size table: 25 everywhere except position 13, which is 23.
     */
    public static int[] fontSize2 = {
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            23,
            25
    };

    /**
     * Third size table: 35 everywhere except position 2, which is 39.
     */
    public static int[] fontSize3 = {
            35,
            35,
            39,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Fourth size table: 35 everywhere except position 2, which is 36.
     */
    public static int[] fontSize4 = {
            35,
            35,
            36,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Fifth size table: position 1 is 33 and position 2 is 36; the rest are 35.
     */
    public static int[] fontSize5 = {
            35,
            33,
            36,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Sixth size table: same values as fontSize4, 35 everywhere except 36 at position 2, but held
     * separately, so editing one does not change the other.
     */
    public static int[] fontSize6 = {
            35,
            35,
            36,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Seventh size table: mostly 25, with 20 at positions 0 and 3 and 17 at position 7, the
     * smallest value in any size table here.
     */
    public static int[] fontSize7 = {
            20,
            25,
            25,
            20,
            25,
            25,
            25,
            17,
            25,
            25,
            25,
            25,
            25,
            25,
            25
    };

    /**
     * Eighth size table: 35 at every position.
     */
    public static int[] fontSize8 = {
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Ninth size table: 35 at every position.
     */
    public static int[] fontSize9 = {
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Tenth size table: 35 at every position.
     */
    public static int[] fontSize10 = {
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Eleventh size table: 35 at every position.
     */
    public static int[] fontSize11 = {
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35,
            35
    };

    /**
     * Twelfth size table: mostly 25, with 18 at positions 0 and 10 and 20 at position 9.
     */
    public static int[] fontSize12 = {
            18,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            25,
            20,
            18,
            25,
            25,
            25,
            25
    };

    /**
     * Last size table and the most varied: values are 35, 30 or 25, for example 30 at positions 3,
     * 4, 9, 10 and 13, and 25 only at position 5.
     */
    public static int[] fontSize13 = {
            35,
            35,
            35,
            30,
            30,
            25,
            35,
            35,
            35,
            30,
            30,
            35,
            35,
            30,
            35
    };

    /**
     * First of 13 boolean tables, flagSet1 to flagSet13, each with 15 entries, one per template
     * position. This one is false at every position, as are flagSet8 to flagSet11, so a read from
     * any of those five always yields false.
     */
    public static boolean[] flagSet1 = {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Second boolean table: true at every position, the only table here with no false entry.
     */
    public static boolean[] flagSet2 = {
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true
    };

    /**
     * Third boolean table: true only at positions 6 and 9.
     */
    public static boolean[] flagSet3 = {
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Fourth boolean table: true only at positions 1, 4 and 6.
     */
    public static boolean[] flagSet4 = {
            false,
            true,
            false,
            false,
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Fifth boolean table: true only at position 9.
     */
    public static boolean[] flagSet5 = {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Sixth boolean table: true only at position 6, the same single position where flagSet7 is
     * false, so for each index exactly one of the two is true.
     */
    public static boolean[] flagSet6 = {
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Seventh boolean table: true at every position except 6; it is the exact negation of
     * flagSet6, entry by entry, so changing one position in either table breaks that relationship
     * unless the other is changed too.
     */
    public static boolean[] flagSet7 = {
            true,
            true,
            true,
            true,
            true,
            true,
            false,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true
    };

    /**
     * Eighth boolean table: false at every position.
     */
    public static boolean[] flagSet8 = {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Ninth boolean table: false at every position.
     */
    public static boolean[] flagSet9 = {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Tenth boolean table: false at every position.
     */
    public static boolean[] flagSet10 = {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Eleventh boolean table: false at every position.
     */
    public static boolean[] flagSet11 = {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Twelfth boolean table: true only at positions 0, 9 and 10.
     */
    public static boolean[] flagSet12 = {
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            true,
            false,
            false,
            false,
            false
    };

    /**
     * Last boolean table: true at positions 3, 5, 9, 10 and 13.
     */
    public static boolean[] flagSet13 = {
            false,
            false,
            false,
            true,
            false,
            true,
            false,
            false,
            false,
            true,
            true,
            false,
            false,
            true,
            false
    };
    /**
     * First of 13 drawable tables, imageSeries1 to imageSeries13, each holding 15 R.drawable ids.
     * Ids are plain ints, so filling these arrays loads no images; decoding happens only when a
     * caller passes an id to the resources. Here position i holds image1_(i+1), for example index
     * 0 is image1_1.
     */
    public static int[] imageSeries1 = {
            R.drawable.image1_1,
            R.drawable.image1_2,
            R.drawable.image1_3,
            R.drawable.image1_4,
            R.drawable.image1_5,
            R.drawable.image1_6,
            R.drawable.image1_7,
            R.drawable.image1_8,
            R.drawable.image1_9,
            R.drawable.image1_10,
            R.drawable.image1_11,
            R.drawable.image1_12,
            R.drawable.image1_13,
            R.drawable.image1_14,
            R.drawable.image1_15
    };

    /**
     * Drawable ids in suffix order: position i holds image2_(i+1).
     */
    public static int[] imageSeries2 = {
            R.drawable.image2_1,
            R.drawable.image2_2,
            R.drawable.image2_3,
            R.drawable.image2_4,
            R.drawable.image2_5,
            R.drawable.image2_6,
            R.drawable.image2_7,
            R.drawable.image2_8,
            R.drawable.image2_9,
            R.drawable.image2_10,
            R.drawable.image2_11,
            R.drawable.image2_12,
            R.drawable.image2_13,
            R.drawable.image2_14,
            R.drawable.image2_15
    };

    /**
     * Nearly in suffix order, but positions 4 and 5 are swapped: index 4 holds image3_6 and index
     * 5 holds image3_5. The position, not the number in the resource name, decides which template
     * an image goes with, and newImageSeries3 carries the same swap.
     */
    public static int[] imageSeries3 = {
            R.drawable.image3_1,
            R.drawable.image3_2,
            R.drawable.image3_3,
            R.drawable.image3_4,
            R.drawable.image3_6,
            R.drawable.image3_5,
            R.drawable.image3_7,
            R.drawable.image3_8,
            R.drawable.image3_9,
            R.drawable.image3_10,
            R.drawable.image3_11,
            R.drawable.image3_12,
            R.drawable.image3_13,
            R.drawable.image3_14,
            R.drawable.image3_15
    };

    /**
     * Drawable ids in suffix order: position i holds image4_(i+1).
     */
    public static int[] imageSeries4 = {
            R.drawable.image4_1,
            R.drawable.image4_2,
            R.drawable.image4_3,
            R.drawable.image4_4,
            R.drawable.image4_5,
            R.drawable.image4_6,
            R.drawable.image4_7,
            R.drawable.image4_8,
            R.drawable.image4_9,
            R.drawable.image4_10,
            R.drawable.image4_11,
            R.drawable.image4_12,
            R.drawable.image4_13,
            R.drawable.image4_14,
            R.drawable.image4_15
    };

    /**
     * Drawable ids in suffix order, image5_1 at index 0 through image5_15 at index 14.
     */
    public static int[] imageSeries5 = {
            R.drawable.image5_1,
            R.drawable.image5_2,
            R.drawable.image5_3,
            R.drawable.image5_4,
            R.drawable.image5_5,
            R.drawable.image5_6,
            R.drawable.image5_7,
            R.drawable.image5_8,
            R.drawable.image5_9,
            R.drawable.image5_10,
            R.drawable.image5_11,
            R.drawable.image5_12,
            R.drawable.image5_13,
            R.drawable.image5_14,
            R.drawable.image5_15
    };

    /**
     * Drawable ids in suffix order: position i holds image6_(i+1).
     */
    public static int[] imageSeries6 = {
            R.drawable.image6_1,
            R.drawable.image6_2,
            R.drawable.image6_3,
            R.drawable.image6_4,
            R.drawable.image6_5,
            R.drawable.image6_6,
            R.drawable.image6_7,
            R.drawable.image6_8,
            R.drawable.image6_9,
            R.drawable.image6_10,
            R.drawable.image6_11,
            R.drawable.image6_12,
            R.drawable.image6_13,
            R.drawable.image6_14,
            R.drawable.image6_15
    };

    /**
     * Drawable ids in suffix order, image7_1 through image7_15.
     */
    public static int[] imageSeries7 = {
            R.drawable.image7_1,
            R.drawable.image7_2,
            R.drawable.image7_3,
            R.drawable.image7_4,
            R.drawable.image7_5,
            R.drawable.image7_6,
            R.drawable.image7_7,
            R.drawable.image7_8,
            R.drawable.image7_9,
            R.drawable.image7_10,
            R.drawable.image7_11,
            R.drawable.image7_12,
            R.drawable.image7_13,
            R.drawable.image7_14,
            R.drawable.image7_15
    };

    /**
     * Reordered: positions 0 to 3 hold image8_7 to image8_10, position 4 holds image8_6, position
     * 5 image8_5, positions 6 to 9 image8_1 to image8_4, and only positions 10 to 14 follow suffix
     * order. So imageSeries8[0] is image8_7 and imageSeries8[6] is image8_1; newImageSeries8
     * repeats exactly this order.
     */
    public static int[] imageSeries8 = {
            R.drawable.image8_7,
            R.drawable.image8_8,
            R.drawable.image8_9,
            R.drawable.image8_10,
            R.drawable.image8_6,
            R.drawable.image8_5,
            R.drawable.image8_1,
            R.drawable.image8_2,
            R.drawable.image8_3,
            R.drawable.image8_4,
            R.drawable.image8_11,
            R.drawable.image8_12,
            R.drawable.image8_13,
            R.drawable.image8_14,
            R.drawable.image8_15
    };

    /**
     * Drawable ids in suffix order: position i holds image9_(i+1).
     */
    public static int[] imageSeries9 = {
            R.drawable.image9_1,
            R.drawable.image9_2,
            R.drawable.image9_3,
            R.drawable.image9_4,
            R.drawable.image9_5,
            R.drawable.image9_6,
            R.drawable.image9_7,
            R.drawable.image9_8,
            R.drawable.image9_9,
            R.drawable.image9_10,
            R.drawable.image9_11,
            R.drawable.image9_12,
            R.drawable.image9_13,
            R.drawable.image9_14,
            R.drawable.image9_15
    };

    /**
     * Same swap as imageSeries3: index 4 holds image10_6 and index 5 holds image10_5, with every
     * other position in suffix order; newImageSeries10 matches it.
     */
    public static int[] imageSeries10 = {
            R.drawable.image10_1,
            R.drawable.image10_2,
            R.drawable.image10_3,
            R.drawable.image10_4,
            R.drawable.image10_6,
            R.drawable.image10_5,
            R.drawable.image10_7,
            R.drawable.image10_8,
            R.drawable.image10_9,
            R.drawable.image10_10,
            R.drawable.image10_11,
            R.drawable.image10_12,
            R.drawable.image10_13,
            R.drawable.image10_14,
            R.drawable.image10_15
    };

    /**
     * Drawable ids in suffix order, image11_1 through image11_15.
     */
    public static int[] imageSeries11 = {
            R.drawable.image11_1,
            R.drawable.image11_2,
            R.drawable.image11_3,
            R.drawable.image11_4,
            R.drawable.image11_5,
            R.drawable.image11_6,
            R.drawable.image11_7,
            R.drawable.image11_8,
            R.drawable.image11_9,
            R.drawable.image11_10,
            R.drawable.image11_11,
            R.drawable.image11_12,
            R.drawable.image11_13,
            R.drawable.image11_14,
            R.drawable.image11_15
    };

    /**
     * Drawable ids in suffix order: position i holds image12_(i+1).
     */
    public static int[] imageSeries12 = {
            R.drawable.image12_1,
            R.drawable.image12_2,
            R.drawable.image12_3,
            R.drawable.image12_4,
            R.drawable.image12_5,
            R.drawable.image12_6,
            R.drawable.image12_7,
            R.drawable.image12_8,
            R.drawable.image12_9,
            R.drawable.image12_10,
            R.drawable.image12_11,
            R.drawable.image12_12,
            R.drawable.image12_13,
            R.drawable.image12_14,
            R.drawable.image12_15
    };

    /**
     * Last of the 13 image tables, in suffix order from image13_1 to image13_15.
     */
    public static int[] imageSeries13 = {
            R.drawable.image13_1,
            R.drawable.image13_2,
            R.drawable.image13_3,
            R.drawable.image13_4,
            R.drawable.image13_5,
            R.drawable.image13_6,
            R.drawable.image13_7,
            R.drawable.image13_8,
            R.drawable.image13_9,
            R.drawable.image13_10,
            R.drawable.image13_11,
            R.drawable.image13_12,
            R.drawable.image13_13,
            R.drawable.image13_14,
            R.drawable.image13_15
    };


    /**
     * First of 13 tables, newImageSeries1 to newImageSeries13, that mirror imageSeries1 to
     * imageSeries13 position for position with the newimage drawables; a reorder in one series has
     * to be copied to its twin to keep the pair aligned. Here position i holds newimage1_(i+1).
     */
    public static int[] newImageSeries1 = {
            R.drawable.newimage1_1,
            R.drawable.newimage1_2,
            R.drawable.newimage1_3,
            R.drawable.newimage1_4,
            R.drawable.newimage1_5,
            R.drawable.newimage1_6,
            R.drawable.newimage1_7,
            R.drawable.newimage1_8,
            R.drawable.newimage1_9,
            R.drawable.newimage1_10,
            R.drawable.newimage1_11,
            R.drawable.newimage1_12,
            R.drawable.newimage1_13,
            R.drawable.newimage1_14,
            R.drawable.newimage1_15
    };

    /**
     * Suffix order, newimage2_1 through newimage2_15, matching imageSeries2.
     */
    public static int[] newImageSeries2 = {
            R.drawable.newimage2_1,
            R.drawable.newimage2_2,
            R.drawable.newimage2_3,
            R.drawable.newimage2_4,
            R.drawable.newimage2_5,
            R.drawable.newimage2_6,
            R.drawable.newimage2_7,
            R.drawable.newimage2_8,
            R.drawable.newimage2_9,
            R.drawable.newimage2_10,
            R.drawable.newimage2_11,
            R.drawable.newimage2_12,
            R.drawable.newimage2_13,
            R.drawable.newimage2_14,
            R.drawable.newimage2_15
    };

    /**
     * Positions 4 and 5 are swapped, newimage3_6 then newimage3_5, matching the swap in
     * imageSeries3.
     */
    public static int[] newImageSeries3 = {
            R.drawable.newimage3_1,
            R.drawable.newimage3_2,
            R.drawable.newimage3_3,
            R.drawable.newimage3_4,
            R.drawable.newimage3_6,
            R.drawable.newimage3_5,
            R.drawable.newimage3_7,
            R.drawable.newimage3_8,
            R.drawable.newimage3_9,
            R.drawable.newimage3_10,
            R.drawable.newimage3_11,
            R.drawable.newimage3_12,
            R.drawable.newimage3_13,
            R.drawable.newimage3_14,
            R.drawable.newimage3_15
    };

    /**
     * Suffix order, newimage4_1 through newimage4_15.
     */
    public static int[] newImageSeries4 = {
            R.drawable.newimage4_1,
            R.drawable.newimage4_2,
            R.drawable.newimage4_3,
            R.drawable.newimage4_4,
            R.drawable.newimage4_5,
            R.drawable.newimage4_6,
            R.drawable.newimage4_7,
            R.drawable.newimage4_8,
            R.drawable.newimage4_9,
            R.drawable.newimage4_10,
            R.drawable.newimage4_11,
            R.drawable.newimage4_12,
            R.drawable.newimage4_13,
            R.drawable.newimage4_14,
            R.drawable.newimage4_15
    };

    /**
     * Suffix order: position i holds newimage5_(i+1).
     */
    public static int[] newImageSeries5 = {
            R.drawable.newimage5_1,
            R.drawable.newimage5_2,
            R.drawable.newimage5_3,
            R.drawable.newimage5_4,
            R.drawable.newimage5_5,
            R.drawable.newimage5_6,
            R.drawable.newimage5_7,
            R.drawable.newimage5_8,
            R.drawable.newimage5_9,
            R.drawable.newimage5_10,
            R.drawable.newimage5_11,
            R.drawable.newimage5_12,
            R.drawable.newimage5_13,
            R.drawable.newimage5_14,
            R.drawable.newimage5_15
    };

    /**
     * Suffix order, newimage6_1 through newimage6_15.
     */
    public static int[] newImageSeries6 = {
            R.drawable.newimage6_1,
            R.drawable.newimage6_2,
            R.drawable.newimage6_3,
            R.drawable.newimage6_4,
            R.drawable.newimage6_5,
            R.drawable.newimage6_6,
            R.drawable.newimage6_7,
            R.drawable.newimage6_8,
            R.drawable.newimage6_9,
            R.drawable.newimage6_10,
            R.drawable.newimage6_11,
            R.drawable.newimage6_12,
            R.drawable.newimage6_13,
            R.drawable.newimage6_14,
            R.drawable.newimage6_15
    };

    /**
     * Suffix order: position i holds newimage7_(i+1).
     */
    public static int[] newImageSeries7 = {
            R.drawable.newimage7_1,
            R.drawable.newimage7_2,
            R.drawable.newimage7_3,
            R.drawable.newimage7_4,
            R.drawable.newimage7_5,
            R.drawable.newimage7_6,
            R.drawable.newimage7_7,
            R.drawable.newimage7_8,
            R.drawable.newimage7_9,
            R.drawable.newimage7_10,
            R.drawable.newimage7_11,
            R.drawable.newimage7_12,
            R.drawable.newimage7_13,
            R.drawable.newimage7_14,
            R.drawable.newimage7_15
    };

    /**
     * Same reordering as imageSeries8: 7, 8, 9, 10, 6, 5, 1, 2, 3, 4, then 11 to 15, so index 0 is
     * newimage8_7 and index 10 is newimage8_11.
     */
    public static int[] newImageSeries8 = {
            R.drawable.newimage8_7,
            R.drawable.newimage8_8,
            R.drawable.newimage8_9,
            R.drawable.newimage8_10,
            R.drawable.newimage8_6,
            R.drawable.newimage8_5,
            R.drawable.newimage8_1,
            R.drawable.newimage8_2,
            R.drawable.newimage8_3,
            R.drawable.newimage8_4,
            R.drawable.newimage8_11,
            R.drawable.newimage8_12,
            R.drawable.newimage8_13,
            R.drawable.newimage8_14,
            R.drawable.newimage8_15
    };

    /**
     * Suffix order, newimage9_1 through newimage9_15.
     */
    public static int[] newImageSeries9 = {
            R.drawable.newimage9_1,
            R.drawable.newimage9_2,
            R.drawable.newimage9_3,
            R.drawable.newimage9_4,
            R.drawable.newimage9_5,
            R.drawable.newimage9_6,
            R.drawable.newimage9_7,
            R.drawable.newimage9_8,
            R.drawable.newimage9_9,
            R.drawable.newimage9_10,
            R.drawable.newimage9_11,
            R.drawable.newimage9_12,
            R.drawable.newimage9_13,
            R.drawable.newimage9_14,
            R.drawable.newimage9_15
    };

    /**
     * Positions 4 and 5 hold newimage10_6 and newimage10_5, the same swap as imageSeries10.
     */
    public static int[] newImageSeries10 = {
            R.drawable.newimage10_1,
            R.drawable.newimage10_2,
            R.drawable.newimage10_3,
            R.drawable.newimage10_4,
            R.drawable.newimage10_6,
            R.drawable.newimage10_5,
            R.drawable.newimage10_7,
            R.drawable.newimage10_8,
            R.drawable.newimage10_9,
            R.drawable.newimage10_10,
            R.drawable.newimage10_11,
            R.drawable.newimage10_12,
            R.drawable.newimage10_13,
            R.drawable.newimage10_14,
            R.drawable.newimage10_15
    };

    /**
     * Suffix order: position i holds newimage11_(i+1).
     */
    public static int[] newImageSeries11 = {
            R.drawable.newimage11_1,
            R.drawable.newimage11_2,
            R.drawable.newimage11_3,
            R.drawable.newimage11_4,
            R.drawable.newimage11_5,
            R.drawable.newimage11_6,
            R.drawable.newimage11_7,
            R.drawable.newimage11_8,
            R.drawable.newimage11_9,
            R.drawable.newimage11_10,
            R.drawable.newimage11_11,
            R.drawable.newimage11_12,
            R.drawable.newimage11_13,
            R.drawable.newimage11_14,
            R.drawable.newimage11_15
    };

    /**
     * Suffix order, newimage12_1 through newimage12_15.
     */
    public static int[] newImageSeries12 = {
            R.drawable.newimage12_1,
            R.drawable.newimage12_2,
            R.drawable.newimage12_3,
            R.drawable.newimage12_4,
            R.drawable.newimage12_5,
            R.drawable.newimage12_6,
            R.drawable.newimage12_7,
            R.drawable.newimage12_8,
            R.drawable.newimage12_9,
            R.drawable.newimage12_10,
            R.drawable.newimage12_11,
            R.drawable.newimage12_12,
            R.drawable.newimage12_13,
            R.drawable.newimage12_14,
            R.drawable.newimage12_15
    };

    /**
     * Last mirrored table, in suffix order from newimage13_1 to newimage13_15.
     */
    public static int[] newImageSeries13 = {
            R.drawable.newimage13_1,
            R.drawable.newimage13_2,
            R.drawable.newimage13_3,
            R.drawable.newimage13_4,
            R.drawable.newimage13_5,
            R.drawable.newimage13_6,
            R.drawable.newimage13_7,
            R.drawable.newimage13_8,
            R.drawable.newimage13_9,
            R.drawable.newimage13_10,
            R.drawable.newimage13_11,
            R.drawable.newimage13_12,
            R.drawable.newimage13_13,
            R.drawable.newimage13_14,
            R.drawable.newimage13_15
    };

    /**
     * Jagged two-dimensional table whose rows differ in length: row 0 has 16 color drawables, row
     * 1 has itembg_1 to itembg_15, and row 2 has itembg_16 to itembg_32, 17 entries. Loops must be
     * bounded by colorAndItemImages[row].length; for example [2][15] is itembg_31, while [1][15]
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[][] colorAndItemImages = {
            {
                    R.drawable.color_1,
                    R.drawable.color_2,
                    R.drawable.color_3,
                    R.drawable.color_4,
                    R.drawable.color_5,
                    R.drawable.color_6,
                    R.drawable.color_7,
                    R.drawable.color_8,
                    R.drawable.color_9,
                    R.drawable.color_10,
                    R.drawable.color_11,
                    R.drawable.color_12,
                    R.drawable.color_13,
                    R.drawable.color_14,
                    R.drawable.color_15,
                    R.drawable.color_16

            },
            {
                    R.drawable.itembg_1,
                    R.drawable.itembg_2,
                    R.drawable.itembg_3,
                    R.drawable.itembg_4,
                    R.drawable.itembg_5,
                    R.drawable.itembg_6,
                    R.drawable.itembg_7,
                    R.drawable.itembg_8,
                    R.drawable.itembg_9,
                    R.drawable.itembg_10,
                    R.drawable.itembg_11,
                    R.drawable.itembg_12,
                    R.drawable.itembg_13,
                    R.drawable.itembg_14,
                    R.drawable.itembg_15
            },
            {
                    R.drawable.itembg_16,
                    R.drawable.itembg_17,
                    R.drawable.itembg_18,
                    R.drawable.itembg_19,
                    R.drawable.itembg_20,
                    R.drawable.itembg_21,
                    R.drawable.itembg_22,
                    R.drawable.itembg_23,
                    R.drawable.itembg_24,
                    R.drawable.itembg_25,
                    R.drawable.itembg_26,
                    R.drawable.itembg_27,
                    R.drawable.itembg_28,
                    R.drawable.itembg_29,
                    R.drawable.itembg_30,
                    R.drawable.itembg_31,
                    R.drawable.itembg_32
            }
    };
    /**
     * Twenty-one ids that interleave color_1 to color_16, in order, with five yuan drawables at
     * positions 1, 2, 4, 6 and 8. So index 3 is color_2, index 9 is color_5 and index 20 is
     * color_16; a position here does not equal a color_ number minus one.
     */
    public static int[] colorAndYuanImages = {
            R.drawable.color_1,
            R.drawable.yuan20,
            R.drawable.yuan19,
            R.drawable.color_2,
            R.drawable.yuan17,
            R.drawable.color_3,
            R.drawable.yuan21,
            R.drawable.color_4,
            R.drawable.yuan18,
            R.drawable.color_5,
            R.drawable.color_6,
            R.drawable.color_7,
            R.drawable.color_8,
            R.drawable.color_9,
            R.drawable.color_10,
            R.drawable.color_11,
            R.drawable.color_12,
            R.drawable.color_13,
            R.drawable.color_14,
            R.drawable.color_15,
            R.drawable.color_16
    };
    /**
     * Eleven menu labels resolved through getString2 at class load, so like categoryNames they
     * keep the language that was active then. Position i here goes with menuIcons[i], both arrays
     * having 11 entries, so adding a label means adding an icon at the same position.
     */
    public static String[] menuTitles = {
            getString2(R.string.jiben),
            getString2(R.string.tuxing),
            getString2(R.string.tubiao),
            getString2(R.string.zhuangshi),
            getString2(R.string.youxi),
            getString2(R.string.dongwu),
            getString2(R.string.wenhua),
            getString2(R.string.shenghuo),
            getString2(R.string.shouhu),
            getString2(R.string.shiwu),
            getString2(R.string.ziran)
    };
    /**
     * Eleven drawable ids, one per menuTitles position. Index 4 uses sucai_icon_game while the
     * others use img_ names, so the pairing with titles is by position only, not by name.
     */
    public static int[] menuIcons = {
            R.drawable.img_jiben,
            R.drawable.img_tuxing,
            R.drawable.img_tubiao,
            R.drawable.img_zhuangshi,
            R.drawable.sucai_icon_game,
            R.drawable.img_dongwu,
            R.drawable.img_wenhua,
            R.drawable.img_shenghuo,
            R.drawable.img_shouhui,
            R.drawable.img_shiwu,
            R.drawable.img_ziran
    };

    /**
     * Each entry is a complete, already percent-encoded link, so it must be opened as stored;
     * encoding it again would turn "%3D" into "%253D". This table holds three entries.
     */
    public static String[] shopLinks = {
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DNIdVD6GPEEUcQipKwQzePDAVflQIoZepLKpWJ%2Bin0XJRAdhuF14FMbitBfydPRjq5x%2BIUlGKNpVEXrReauhikg6xzUOqhrzC9V7cDiG2njrT21JnRaEDzARnCAoVGJbZgMzSzMxr5NOiZ%2BQMlGz6FQ%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D5BsLLZxOq%2B0cQipKwQzePDAVflQIoZepLKpWJ%2Bin0XJRAdhuF14FMfap%2Bsp%2BiJI81aH1Hk3GeOhEXrReauhikg6xzUOqhrzC9V7cDiG2njrT21JnRaEDzBwhzHkB6LF3l0aaGrQk4pLGJe8N%2FwNpGw%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DEg2Euus%2FMUMcQipKwQzePDAVflQIoZepK7Vc7tFgwiFRAdhuF14FMVuLRvF9zmCb1aH1Hk3GeOhEXrReauhikg6xzUOqhrzC9V7cDiG2njrT21JnRaEDzMotbRRhEbyY7N3uDmf4VYTGDmntuH4VtA%3D%3D"
    }; // 购买链接
    /**
     * Ten product image addresses, the same length as shopLinksSecondary, shopPrices, seoTitles
     * and usageCounts; nothing but position ties an entry here to an entry there.
     */
    public static String[] shopImageUrls = {
            "http://img.alicdn.com/bao/uploaded/i4/3438673075/TB2a0LwyNSYBuNjSspjXXX73VXa_!!3438673075.jpg",
            "http://img.alicdn.com/bao/uploaded/i4/198386438/O1CN011xQeLIrEzDDkeLv_!!198386438.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/2453703670/TB1Raa9nwLD8KJjSszeXXaGRpXa_!!0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/454847859/TB2SRr8FXmWBuNjSspdXXbugXXa_!!454847859.jpg",
            "https://img.alicdn.com/imgextra/i3/2135192745/TB2Q2wadnAlyKJjSZPiXXXL2VXa_!!2135192745.jpg_430x430q90.jpg",
            "http://img.alicdn.com/bao/uploaded/i4/2589581130/TB2jVd3n2ImBKNjSZFlXXc43FXa_!!2589581130.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/824294544/TB2FILnbwwjyKJjSspeXXXXZXXa_!!824294544.jpg",
            "http://img.alicdn.com/bao/uploaded/i2/407673482/TB26w.ovNtmpuFjSZFqXXbHFpXa_!!407673482.jpg",
            "http://img.alicdn.com/bao/uploaded/i4/4145456846/O1CN0120RVvxwC2IaIrTX_!!4145456846.jpg",
            "https://gd1.alicdn.com/imgextra/i3/278893455/TB2GPMJhlDH8KJjy1zeXXXjepXa-278893455.jpg"
    }; // 图片
    /**
     * Ten tracked links, already percent-encoded like shopLinks, so they are opened as stored. The
     * last entry has an extra query parameter after the encoded part, so entries do not all share
     * one layout.
     */
    public static String[] shopLinksSecondary = {
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DtVvxZOiSfO4cQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUH7mx0X04vxRUxG3WiOFRW6YXMREtLWsRDDIwIlZBGPhxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D4vhFvJPvM8UcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhU8gd0t8Mntnyi5XVENb4b%2B6V6Uk5g3wA62Npw%2FOa2PvAhhQs2DjqgEA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D6MuShFCfTtocQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUlJJPBq3Rq%2Bx%2Bg1iofn3ukGAMSHeNfGJrjsJ6ceciNWRxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D9xJ19E1SBQAcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUwEANwtq2UQCuK7tHXp2YBbDzvy3jKU3qi2xWqQc6eoIhhQs2DjqgEA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DCKIOsqboda0cQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUqX7G7Cw8S71FUQC7TqWrj9aQiMLB3QCxAo7iqvEbfsdxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D4MBahHlVc3EcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUgpQ6P%2F2FUnltBhOw%2F3ZITrkNSL7F77g5IbuoosBDDs8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DMWsOUt7BAtUcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUkRms%2F0I%2FskPjTng2wcHKuBCvetoCr4qPxgxdTc00KD8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DFAelSUqH%2F4wcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUPHYQqg%2BZp7LEJavRutFh7%2Fse6KafiAH37wItw8%2BQ0mrGDmntuH4VtA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DBD2REAsT3XwcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUXISqDpFUCYS6NcYs7Bk%2BMHW2qA3MgoMRrI%2Fu4%2FoqLmJxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DrFmHqFfitLQcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67p7mzvJ6JP7uD%2FHdSRms18glSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuhJv5lTqaGlYQ8DcajNGwwIyLlFwjSsQLwui%2FQBNN40nz1RRFeUQU8shhQs2DjqgEA%3D%3D&pvid=10_203.0.113.91_659_1543369089767"
    };

    /**
     * Ten float prices. Values such as 188.00f and 10.00f are exactly representable in float, so
     * formatting them with two decimals reproduces the written numbers.
     */
    public static float[] shopPrices = {
            188.00f,
            10.00f,
            100.00f,
            80.00f,
            25.00f,
            188.00f,
            100.00f,
            188.00f,
            30.00f,
            20.00f

    };
    /**
     * Ten Chinese listing titles held as literals, so they show the same text in every locale,
     * unlike the getString2 tables.
     */
    public static String[] seoTitles = {
            "logo设计 原创 注册商标 设计公司 品牌图标制作 字体 VI 卡通 满意为止",
            "大中小学生 幼儿园 校园班级 班徽标志 LOGO设计 定制原创图形 满意为止",
            "logo设计 原创商标设计 品牌公司企业 VI 字体 卡通图标志 制作满意为止",
            "logo设计 原创 注册商标 公司 卡通 企业品牌 vi字体 门头制作 满意为止",
            "logo设计 原创商标设计 公司企业品牌图标 字体 卡通制作 VI 满意为止",
            "LOGO设计 原创品牌标志 注册商标 字体设计 平面设计 创意标志标识",
            "资深设计 公司logo设计 商标标志设计 字体设计 VI设计 满意为止",
            "原创logo设计 企业公司品牌商标 标志 卡通图标 招牌字体制作 平面定制",
            "满意为止  logo设计原创 企业公司店铺lougou 卡通图标志 vi 字体商标",
            "logo设计 原创 公司商标设计 卡通标志 字体 企业品牌 VI设计 满意为止"

    };
    /**
     * Display strings, not numbers: each ends in "+", so Integer.parseInt("10000+") throws
     * NumberFormatException; the suffix must be stripped before any numeric use. Ten entries,
     * matching the other shop tables in length.
     */
    public static String[] usageCounts = {
            "10+",
            "200+",
            "10000+",
            "600+",
            "9000+",
            "600+",
            "300+",
            "800+",
            "1000+",
            "80+"
    };

    /**
     * Ten template image addresses, the same length as templateLinks, templateRatings,
     * templateDescriptions and templateUsageCounts.
     */
    public static String[] templateImageUrls = {
            "http://img.alicdn.com/bao/uploaded/i2/1802339379/TB1Y4pAbyP85uJjSZFIXXXISXXa_!!0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i3/TB1QLURIpXXXXcUXXXXXXXXXXXX_!!0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i2/82694097/TB2CIrjc79WBuNjSspeXXaz5VXa_!!82694097.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/595111193/TB2Qxmdfa8lpuFjy0FpXXaGrpXa_!!595111193.jpg",
            "http://img.alicdn.com/bao/uploaded/i2/TB1mugvIFXXXXbfXVXXXXXXXXXX_!!0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i4/2453703670/TB2sM3ax9tYBeNjSspkXXbU8VXa_!!2453703670-0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i3/824294544/TB2FSLQdbglyKJjSZFuXXaE6FXa_!!824294544.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/425323273/O1CN011a34nEe0dlSJ8zv_!!425323273.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/2453703670/TB2sU8av7KWBuNjy1zjXXcOypXa_!!2453703670-0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i3/404159708/TB2hNF8JWmWBuNjy1XaXXXCbXXa_!!404159708.jpg"
    };

    /**
     * Ten percent-encoded tracked links, opened as stored like the shop links; position i here
     * sits with templateImageUrls[i].
     */
    public static String[] templateLinks = {
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DX8MELxhp%2FhIcQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUVTw2QL%2F%2FfrthqwKi9dyrFsfGBy3f0Y9aWijl4Vj7nd0%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3Dy0OO7qT4DRAcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zputpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnFsJZinuP%2BB5xmR9fGgWjW8Wtwkxz9eizxgxdTc00KD8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DiJMS45rxEUMcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zputpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnlMWgkbI46jWHX5%2FXfxG1uNUBsDPAqkoPL75XtDmBHUDGJe8N%2FwNpGw%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DOLrW8qKvarAcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zputpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCn5WpRhNQcEhSzgmTHRr%2B%2B%2F%2Fei9oEZvgg3A4R4JF8DfA%2FGDmntuH4VtA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3Ds63S%2F1DhuKscQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zputpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCngpQ6P%2F2FUnl53AywPz40rf1VvbEdnN%2F0rsoryzNsdWY%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DjFBxh03O8YscQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67k%2Bq8K8aePOUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnlJJPBq3Rq%2BzyYTxJYSF9sbIjAwndb8rJzxP%2BzJm0cvI%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3Dgmc6Jiiw8docQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67k%2Bq8K8aePOUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnkRms%2F0I%2FskNd6HD55vRy%2BkFjsJQ3ipDGxgxdTc00KD8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D4JW%2Fpm6G%2FYQcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67k%2Bq8K8aePOUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCn1eQq5u789yOsci%2FBQL%2FrchX%2Fvs8J7Iw1MzXmCitDxQQ%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DFX01L1CCjtMcQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67k%2Bq8K8aePOUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnlJJPBq3Rq%2BzyYTxJYSF9sYGIu3JlCHfa2DeOlAeESgc%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DK84jYM0kiyMcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zputpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCn5FV%2B%2B%2BBhpxNS%2Fsjn98DttqLArdxj%2FT75PFUcUyDCpJ8hhQs2DjqgEA%3D%3D"
    };

    /**
     * Ten float scores from 20.0 to 98.0; index 3 holds the highest, 98.0, and positions 1, 4 and
     * 5 hold the lowest, 20.0.
     */
    public static float[] templateRatings = {
            90.0f,
            20.0f,
            50.0f,
            98.0f,
            20.0f,
            20.0f,
            50.0f,
            30.0f,
            50.0f,
            50.0f
    };
    /**
     * Ten Chinese description literals, one per template position, not localized.
     */
    public static String[] templateDescriptions = {
            "logo设计 原创 公司商标设计 卡通标志 字体 企业品牌 VI设计 满意为止",
            "商标logo设计.企业形象设计.卡通形象设计.VI设计.logo模仿制作",
            "logo设计 原创商标标志 公司品牌企业图标 VI字体 卡通制作 满意为止",
            "logo设计 原创商标企业标志品牌LOGO 卡通吉祥物 字体设计 满意为止",
            "LOGO设计 企业公司商标设计 平面设计 标志图标 VI设计 品牌字体 原创",
            "ps平面 宣传单册 包装袋广告 logo 彩页 画册排版 易拉宝 海报 名片设计",
            "设计logo 平面设计 包装设计 商标 画册设计 广告设计 折页 名片 VI海报",
            "原创logo 标志设计 店标 头像水印 婚礼 花店 美甲睫 水彩手绘花卉图标",
            "商标注册 查询 申请公司 个人企业 个体户 加急办理代理/商标logo设计",
            "高端品牌logo标志 设计公司 微商头像 原创图 vi 字体制作 店铺 满意为止"
    };
    /**
     * Ten count strings in the same "number plus" form as usageCounts, for example "6000+" at
     * index 5, so they need the same suffix handling before any numeric use.
     */
    public static String[] templateUsageCounts = {
            "3000+",
            "100+",
            "2000+",
            "80+",
            "1000+",
            "6000+",
            "500+",
            "100+",
            "4000+",
            "20+"
    };

    /**
     * Ten drawable ids, coupon_img1 to coupon_img10 in suffix order, the same length as
     * couponUrls.
     */
    public static int[] couponImages = {
            R.drawable.coupon_img1,
            R.drawable.coupon_img2,
            R.drawable.coupon_img3,
            R.drawable.coupon_img4,
            R.drawable.coupon_img5,
            R.drawable.coupon_img6,
            R.drawable.coupon_img7,
            R.drawable.coupon_img8,
            R.drawable.coupon_img9,
            R.drawable.coupon_img10
    };

    /**
     * Ten coupon links, each with an already percent-encoded e parameter followed by plain af and
     * pid parameters; they are opened as stored. Position i pairs with couponImages[i].
     */
    public static String[] couponUrls = {
            "https://uland.taobao.com/coupon/edetail?e=ihwyWJt9UjEN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcHv69%2F64THFC98XFVDrgxPiI7FgRGY8fZ2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=jmh96BbsGcIN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCc5nwMTMh13cHZkyd237fXBqlqwtB%2FgkbF2IaVVct%2FH6e%2FbDB7vEbF3Q%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=1qrdoLWWmNYN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcB2di0CtOxamv9q55bfn5QW8G7hXko3td2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=%2FG9cvfhQ45YN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCc617002I4EVYqW%2BcmmwCfDVHMtiLhfCeL2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=LVTNPDQ1xLQN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCc8apeiFbtM0vus6z%2Bgiyo5ykL%2FSfULPUiWOGP4KauORqA9F9OCeGtkw%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=UMoEROiC5uEN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcB2di0CtOxamMaQZnicJq1lBX7FaP4%2B%2BC2IaVVct%2FH6e%2FbDB7vEbF3Q%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=NoZwybYQ6tIN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcD86HZgm2HWCqvKgOy%2BBkn1sopTvz%2BbxQWOGP4KauORqA9F9OCeGtkw%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=sVwGW6DlE8YN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcrmYVLZBFCCaohI0jgnA1ElsopTvz%2BbxQWOGP4KauORqA9F9OCeGtkw%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=sjo9K7c9qgEN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcB2di0CtOxal9Z03gmc8XFzrNb%2F%2Bk%2Fm8B2IaVVct%2FH6e%2FbDB7vEbF3Q%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=qCxAYcTH8KUN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcg8pBHJnzzOgTRn7C%2BkDAbsZZMHuNj42E2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1&pid=YOUR_AFFILIATE_PID"
    };

    //可以选择不同类型的分类
    public static int[] colorCategoryIcons = {
            R.drawable.color_add_pic,
            R.drawable.color_pure,
            R.drawable.color_wenli,
            R.drawable.color_jianbian,
            R.drawable.color_shuicai,
            R.drawable.color_muwen,
            R.drawable.color_dream,
            R.drawable.color_tuijian
    };
    //分类下可以选择不同的内容
    public static int[] backgroundTextIds = {
            R.string.bgtext1,
            R.string.bgtext2,
            R.string.bgtext3,
            R.string.bgtext4,
            R.string.bgtext5,
            R.string.bgtext6,
            R.string.bgtext7,
            R.string.bgtext8
    };
    //内容的颜色选择
    public static int[] backgroundColorIds = {
            R.color.bg1,
            R.color.bg2,
            R.color.bg3,
            R.color.bg4,
            R.color.bg5,
            R.color.bg6,
            R.color.bg7,
            R.color.bg8,
            R.color.bg9,
            R.color.bg10,
            R.color.bg11,
            R.color.bg12,
            R.color.bg13,
            R.color.bg14,
            R.color.bg15,
            R.color.bg16,
            R.color.bg17,
            R.color.bg18,
            R.color.bg19,
            R.color.bg20,
            R.color.bg21,
            R.color.bg22,
            R.color.bg23,
            R.color.bg24,
            R.color.bg25,
            R.color.bg26,
            R.color.bg27,
            R.color.bg28,
            R.color.bg29,
            R.color.bg30,
            R.color.bg31,
            R.color.bg32,
            R.color.bg33,
            R.color.bg34,
            R.color.bg35,
            R.color.bg36,
            R.color.bg37,
            R.color.bg38,
            R.color.bg39,
            R.color.bg40,
            R.color.bg41,
            R.color.bg42,
            R.color.bg43,
            R.color.bg44,
            R.color.bg45,
            R.color.bg46,
            R.color.bg47,
            R.color.bg48,
            R.color.bg49,
            R.color.bg50,
            R.color.bg51,
            R.color.bg52,
            R.color.bg53,
            R.color.bg54,
            R.color.bg55,
            R.color.bg56,
            R.color.bg57,
            R.color.bg58,
            R.color.bg59,
            R.color.bg60,
            R.color.bg61,
            R.color.bg62,
            R.color.bg63,
            R.color.bg64,
            R.color.bg65,
            R.color.bg66,
            R.color.bg67,
            R.color.bg68,
            R.color.bg69,
            R.color.bg70,
            R.color.bg71,
            R.color.bg72,
            R.color.bg73,
            R.color.bg74,
            R.color.bg75,
            R.color.bg76,
            R.color.bg77,
            R.color.bg78,
            R.color.bg79,
            R.color.bg80,
            R.color.bg81,
            R.color.bg82,
            R.color.bg83,
            R.color.bg84,
            R.color.bg85,
            R.color.bg86,
            R.color.bg87,
            R.color.bg88,
            R.color.bg89,
            R.color.bg90,
            R.color.bg91,
            R.color.bg92,
            R.color.bg93,
            R.color.bg94,
            R.color.bg95,
            R.color.bg96,
            R.color.bg97,
            R.color.bg98,
            R.color.bg99,
            R.color.bg100,
            R.color.bg101,
            R.color.bg102,
            R.color.bg103,
            R.color.bg104,
            R.color.bg105,
            R.color.bg106,
            R.color.bg107,
            R.color.bg108,
            R.color.bg109,
            R.color.bg110,
            R.color.bg111,
            R.color.bg112,
            R.color.bg113,
            R.color.bg114,
            R.color.bg115,
            R.color.bg116,
            R.color.bg117,
            R.color.bg118,
            R.color.bg119,
            R.color.bg120,
            R.color.bg121,
            R.color.bg122,
            R.color.bg123,
            R.color.bg124,
            R.color.bg125,
            R.color.bg126,
            R.color.bg127
    };

    /**
     * Fifteen texture drawables in suffix order: position i holds wenli_(i+1). The six tables from
     * here through tuijianImages follow the same order as the color_wenli to color_tuijian ids at
     * positions 2 to 7 of colorCategoryIcons.
     */
    public static int[] wenliImages = {
            R.drawable.wenli_1,
            R.drawable.wenli_2,
            R.drawable.wenli_3,
            R.drawable.wenli_4,
            R.drawable.wenli_5,
            R.drawable.wenli_6,
            R.drawable.wenli_7,
            R.drawable.wenli_8,
            R.drawable.wenli_9,
            R.drawable.wenli_10,
            R.drawable.wenli_11,
            R.drawable.wenli_12,
            R.drawable.wenli_13,
            R.drawable.wenli_14,
            R.drawable.wenli_15
    };

    /**
     * Fifteen drawables in suffix order, jianbian_1 through jianbian_15.
     */
    public static int[] jianbianImages = {
            R.drawable.jianbian_1,
            R.drawable.jianbian_2,
            R.drawable.jianbian_3,
            R.drawable.jianbian_4,
            R.drawable.jianbian_5,
            R.drawable.jianbian_6,
            R.drawable.jianbian_7,
            R.drawable.jianbian_8,
            R.drawable.jianbian_9,
            R.drawable.jianbian_10,
            R.drawable.jianbian_11,
            R.drawable.jianbian_12,
            R.drawable.jianbian_13,
            R.drawable.jianbian_14,
            R.drawable.jianbian_15
    };

    /**
     * Fifteen drawables in suffix order: position i holds shuicai_(i+1).
     */
    public static int[] shuicaiImages = {
            R.drawable.shuicai_1,
            R.drawable.shuicai_2,
            R.drawable.shuicai_3,
            R.drawable.shuicai_4,
            R.drawable.shuicai_5,
            R.drawable.shuicai_6,
            R.drawable.shuicai_7,
            R.drawable.shuicai_8,
            R.drawable.shuicai_9,
            R.drawable.shuicai_10,
            R.drawable.shuicai_11,
            R.drawable.shuicai_12,
            R.drawable.shuicai_13,
            R.drawable.shuicai_14,
            R.drawable.shuicai_15
    };

    /**
     * Fifteen drawables in suffix order, muwen_1 through muwen_15.
     */
    public static int[] muwenImages = {
            R.drawable.muwen_1,
            R.drawable.muwen_2,
            R.drawable.muwen_3,
            R.drawable.muwen_4,
            R.drawable.muwen_5,
            R.drawable.muwen_6,
            R.drawable.muwen_7,
            R.drawable.muwen_8,
            R.drawable.muwen_9,
            R.drawable.muwen_10,
            R.drawable.muwen_11,
            R.drawable.muwen_12,
            R.drawable.muwen_13,
            R.drawable.muwen_14,
            R.drawable.muwen_15
    };

    /**
     * Fifteen drawables in suffix order: position i holds dream_(i+1).
     */
    public static int[] dreamImages = {
            R.drawable.dream_1,
            R.drawable.dream_2,
            R.drawable.dream_3,
            R.drawable.dream_4,
            R.drawable.dream_5,
            R.drawable.dream_6,
            R.drawable.dream_7,
            R.drawable.dream_8,
            R.drawable.dream_9,
            R.drawable.dream_10,
            R.drawable.dream_11,
            R.drawable.dream_12,
            R.drawable.dream_13,
            R.drawable.dream_14,
            R.drawable.dream_15
    };

    /**
     * Fifteen drawables in suffix order, tuijian_1 through tuijian_15.
     */
    public static int[] tuijianImages = {
            R.drawable.tuijian_1,
            R.drawable.tuijian_2,
            R.drawable.tuijian_3,
            R.drawable.tuijian_4,
            R.drawable.tuijian_5,
            R.drawable.tuijian_6,
            R.drawable.tuijian_7,
            R.drawable.tuijian_8,
            R.drawable.tuijian_9,
            R.drawable.tuijian_10,
            R.drawable.tuijian_11,
            R.drawable.tuijian_12,
            R.drawable.tuijian_13,
            R.drawable.tuijian_14,
            R.drawable.tuijian_15
    };

    /**
     * Nineteen drawables that start at typeface_10 and run to typeface_19, then wrap to typeface_1
     * through typeface_9. So index 0 is typeface_10, index 10 is typeface_1 and index 18 is
     * typeface_9; the number in a name is not its position.
     */
    public static int[] typefaceImages = {
            R.drawable.typeface_10,
            R.drawable.typeface_11,
            R.drawable.typeface_12,
            R.drawable.typeface_13,
            R.drawable.typeface_14,
            R.drawable.typeface_15,
            R.drawable.typeface_16,
            R.drawable.typeface_17,
            R.drawable.typeface_18,
            R.drawable.typeface_19,
            R.drawable.typeface_1,
            R.drawable.typeface_2,
            R.drawable.typeface_3,
            R.drawable.typeface_4,
            R.drawable.typeface_5,
            R.drawable.typeface_6,
            R.drawable.typeface_7,
            R.drawable.typeface_8,
            R.drawable.typeface_9
    };

    /**
     * Ten font file names: each base name used by the fontSet tables, plus shushouti, which none
     * of those tables names. Index 1 ends in upper-case ".TTF", so a file name must be used as
     * stored; asset paths and most Android file systems are case-sensitive, and there
     * "fangzhengheiti.ttf" would not match "fangzhengheiti.TTF".
     */
    public static String[] fontFileNames = {
            "fangzhengfangsong.ttf",
            "fangzhengheiti.TTF",
            "fangzhengkaiti.ttf",
            "fangzhengshusong.ttf",
            "pangmenzhengdao.ttf",
            "setofont.ttf",
            "shushouti.ttf",
            "zhankugaoduan.ttf",
            "zhankukuaile.ttf",
            "zhankukuhei.ttf"
    };
    /**
     * Base download location; it ends with a slash, so a name from fontFileNames can be appended
     * directly to form a full path.
     */
    public static String typefaceBaseUrl = "https://github.com/sample-dev/logo/raw/master/typeface/";
    /**
     * Uses the C-style bracket placement, which Java treats exactly like long[]. The values are
     * whole numbers in the millions, for example 2958028 at index 0 and 4986568 at index 5.
     */
    public static long fontFileSizes[] = {
            2958028,
            1433148,
            3131652,
            2684692,
            3922320,
            4986568,
            3058232,
            3509868,
            4020864
    };

    /**
     * Private helper called only from the categoryNames and menuTitles initializers, so it runs
     * while the class initializes. If it throws, Java reports ExceptionInInitializerError on that
     * first access, and every later use of the class in the process fails with
     * NoClassDefFoundError.
     */
    private static String getString2(int id) {
        // Reads the text through the application-wide context, the only context reachable from a
        // static initializer here. The id must name a string resource; an unknown id makes
        // Resources.getString throw Resources.NotFoundException.
        return AppApplication.getAppContext().getResources().getString(id);
    }

}
