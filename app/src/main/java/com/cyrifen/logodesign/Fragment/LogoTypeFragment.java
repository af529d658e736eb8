/*
 * Picks a fixed bundle of design resources for one integer logo type and packs them into a
 * LogoInfoBean. newInstance stores the type in the fragment's arguments, and onCreate copies it
 * into logoType. The two overridden getters both read that field: getVipLevel returns it as is,
 * and getLogoInfo switches on it to choose nine LogoResources values. Those values go into a new
 * bean, so getLogoInfo relies on onCreate having run first.
 */
package com.cyrifen.logodesign.Fragment;

import android.os.Bundle;

import com.cyrifen.logodesign.DataModel.LogoInfoBean;
import com.cyrifen.logodesign.utils.LogoResources;

/*按logo类型提供设计数据的Fragment*/
public class LogoTypeFragment extends BaseDesignFragment {


    /**
     * Holds 0 until onCreate runs, and 0 matches no case, so a getLogoInfo call made before then
     * returns the all-default bean.
     */
    private int logoType;

    /**
     * The type goes into the arguments bundle, which a fragment re-created by the system keeps;
     * onCreate reads it back into the field that getVipLevel and getLogoInfo both read.
     */
    public static LogoTypeFragment newInstance(int type) {

        LogoTypeFragment fragment = new LogoTypeFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate; if they differ, Bundle.getInt returns 0
        // and the fragment falls back to the defaults.
        args.putInt("logoType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment built without newInstance, so this line throws
        // then; the type is read once here and never changed afterwards.
        logoType = getArguments().getInt("logoType");
    }

    /*返回该页对应的logo类型*/
    @Override
    public int getVipLevel() {
        // This is the same number that selects the case in getLogoInfo, not a separately stored
        // value.
        return logoType;
    }

    /*返回获取字体大小等参数*/
    @Override
    public LogoInfoBean getLogoInfo() {
        // These defaults stay when logoType is not 1 to 13. The bean then gets an empty type name
        // and null for every array.
        int[] images = null;
        String[] texts = null;
        int[] newImages = null;
        String category = "";
        String[] fontNames = null;
        String[] fontColors = null;
        String[] bgColors = null;
        int[] fontSizes = null;
        boolean[] fontStyles = null;



        // Each case fills all nine values from LogoResources. Within a case, the image series, new
        // image series, font size and flag set always share one suffix. The font set and both
        // palettes follow their own numbering, so keep each case's values together when adding or
        // moving a type.
        switch (logoType) {
            // Across the 13 cases, each image series 1 to 13, each text palette 01 to 13 and each
            // background palette 14 to 26 is used by exactly one type. Each case also uses its own
            // text array. Reusing an existing set for a new type makes two types share it.
            case 1:
                // categoryNames is indexed by the type itself, so it needs at least 14 entries;
                // index 0 is never read here.
                category = LogoResources.categoryNames[1];
                images = LogoResources.imageSeries1;
                // Text arrays carry no number, so a type's texts are tied to it only by this case.
                texts = LogoResources.designTitles;
                fontNames = LogoResources.fontSetPrimary;
                fontColors = LogoResources.colorPalette03;
                // For types 1 to 3 the background palette is the text palette plus 11, giving 03
                // with 14, 04 with 15 and 05 with 16; later types drop this pattern.
                bgColors = LogoResources.colorPalette14;
                fontSizes = LogoResources.fontSize1;
                fontStyles = LogoResources.flagSet1;
                newImages = LogoResources.newImageSeries1;
                // Each break matters: without it, control falls into the next case and its nine
                // assignments overwrite this type's values.
                break;
            case 2:
                category = LogoResources.categoryNames[2];
                images = LogoResources.imageSeries2;
                texts = LogoResources.titleTags;
                fontNames = LogoResources.fontSetSecondary;
                fontColors = LogoResources.colorPalette04;
                bgColors = LogoResources.colorPalette15;
                fontSizes = LogoResources.fontSize2;
                fontStyles = LogoResources.flagSet2;
                newImages = LogoResources.newImageSeries2;
                break;
            case 3:
                category = LogoResources.categoryNames[3];
                images = LogoResources.imageSeries3;
                texts = LogoResources.subtitles;
                fontNames = LogoResources.fontSetTertiary;
                fontColors = LogoResources.colorPalette05;
                bgColors = LogoResources.colorPalette16;
                fontSizes = LogoResources.fontSize3;
                fontStyles = LogoResources.flagSet3;
                newImages = LogoResources.newImageSeries3;
                break;
            // From type 4 on, the series suffix no longer equals the type. Type 4 uses series 10,
            // type 5 uses 13, type 6 uses 12 and type 7 uses 6.
            case 4:
                category = LogoResources.categoryNames[4];
                images = LogoResources.imageSeries10;
                texts = LogoResources.notes;
                fontNames = LogoResources.fontSetDenary;
                // For types 4 to 7 the text palette number equals the series suffix (10, 13, 12,
                // 06), unlike types 1 to 3, where it is the series number plus 2.
                fontColors = LogoResources.colorPalette10;
                // Types 4 to 6 take the three highest background palettes, in the order 25, 26,
                // 24.
                bgColors = LogoResources.colorPalette25;
                fontSizes = LogoResources.fontSize10;
                fontStyles = LogoResources.flagSet10;
                newImages = LogoResources.newImageSeries10;
                break;
            case 5:
                category = LogoResources.categoryNames[5];
                images = LogoResources.imageSeries13;
                texts = LogoResources.descriptions;
                fontNames = LogoResources.fontSetDuodenary;
                fontColors = LogoResources.colorPalette13;
                bgColors = LogoResources.colorPalette26;
                fontSizes = LogoResources.fontSize13;
                fontStyles = LogoResources.flagSet13;
                newImages = LogoResources.newImageSeries13;
                break;
            case 6:
                category = LogoResources.categoryNames[6];
                images = LogoResources.imageSeries12;
                texts = LogoResources.prompts;
                fontNames = LogoResources.fontSetTredenary;
                fontColors = LogoResources.colorPalette12;
                bgColors = LogoResources.colorPalette24;
                fontSizes = LogoResources.fontSize12;
                fontStyles = LogoResources.flagSet12;
                newImages = LogoResources.newImageSeries12;
                break;
            case 7:
                category = LogoResources.categoryNames[7];
                images = LogoResources.imageSeries6;
                texts = LogoResources.taglines;
                fontNames = LogoResources.fontSetSenary;

                // Type 7 pairs text palette 06 with background palette 21.
                fontColors = LogoResources.colorPalette06;
                bgColors = LogoResources.colorPalette21;
                fontSizes = LogoResources.fontSize6;
                fontStyles = LogoResources.flagSet6;
                newImages = LogoResources.newImageSeries6;
                break;
            // Types 8 to 10 use series 7, 8 and 9, but their first palettes are 08, 09 and 07 in
            // that order.
            case 8:
                category = LogoResources.categoryNames[8];
                images = LogoResources.imageSeries7;
                texts = LogoResources.labels;
                fontNames = LogoResources.fontSetSeptenary;
                fontColors = LogoResources.colorPalette08;
                // The background palettes for types 8 to 10 are 22, 23 and 19, so they are not in
                // series order either.
                bgColors = LogoResources.colorPalette22;
                fontSizes = LogoResources.fontSize7;
                fontStyles = LogoResources.flagSet7;
                newImages = LogoResources.newImageSeries7;
                break;
            case 9:
                category = LogoResources.categoryNames[9];
                images = LogoResources.imageSeries8;
                texts = LogoResources.summaries;
                fontNames = LogoResources.fontSetOctonary;
                fontColors = LogoResources.colorPalette09;
                bgColors = LogoResources.colorPalette23;
                fontSizes = LogoResources.fontSize8;
                fontStyles = LogoResources.flagSet8;
                newImages = LogoResources.newImageSeries8;
                break;
            case 10:
                category = LogoResources.categoryNames[10];
                images = LogoResources.imageSeries9;
                texts = LogoResources.hints;
                fontNames = LogoResources.fontSetNonary;
                fontColors = LogoResources.colorPalette07;
                bgColors = LogoResources.colorPalette19;
                fontSizes = LogoResources.fontSize9;
                fontStyles = LogoResources.flagSet9;
                newImages = LogoResources.newImageSeries9;
                break;
            // Types 11 to 13 use series 4, 11 and 5, with first palettes 01, 11 and 02.
            case 11:
                category = LogoResources.categoryNames[11];
                images = LogoResources.imageSeries4;
                texts = LogoResources.headlines;
                fontNames = LogoResources.fontSetQuaternary;
                fontColors = LogoResources.colorPalette01;
                // The background palettes for types 11 to 13 run 17, 20 and 18.
                bgColors = LogoResources.colorPalette17;
                fontSizes = LogoResources.fontSize4;
                fontStyles = LogoResources.flagSet4;
                newImages = LogoResources.newImageSeries4;
                break;
            case 12:
                category = LogoResources.categoryNames[12];
                images = LogoResources.imageSeries11;
                texts = LogoResources.footers;
                fontNames = LogoResources.fontSetUndenary;
                fontColors = LogoResources.colorPalette11;
                bgColors = LogoResources.colorPalette20;
                fontSizes = LogoResources.fontSize11;
                fontStyles = LogoResources.flagSet11;
                newImages = LogoResources.newImageSeries11;
                break;
            case 13:
                category = LogoResources.categoryNames[13];
                images = LogoResources.imageSeries5;
                texts = LogoResources.captions;
                fontNames = LogoResources.fontSetQuinary;
                fontColors = LogoResources.colorPalette02;
                bgColors = LogoResources.colorPalette18;
                fontSizes = LogoResources.fontSize5;
                fontStyles = LogoResources.flagSet5;
                newImages = LogoResources.newImageSeries5;
                break;
        }

        // Each call builds a new bean. The arrays placed in it are the static LogoResources fields
        // themselves, because this method makes no copy.
        LogoInfoBean logoInfo = new LogoInfoBean();//具体的logo信息

        logoInfo.setLogoTypeName(category);//logo 名
        logoInfo.setImageList(images);
        logoInfo.setTextStr(texts);
        logoInfo.setFontname(fontNames);//字体库
        logoInfo.setFontcolor(fontColors);//颜色库
        logoInfo.setBgColor(bgColors);
        logoInfo.setFontnumber(fontSizes);
        logoInfo.setFontStyle(fontStyles);
        logoInfo.setNewiamge(newImages);
        // A bean is returned for every type, including types outside 1 to 13, so callers get an
        // empty name and null arrays in that case rather than a null bean.
        return logoInfo;
    }




}
