package com.cyrifen.logodesign.Fragment;

import android.os.Bundle;

import com.cyrifen.logodesign.DataModel.LogoInfoBean;
import com.cyrifen.logodesign.utils.LogoResources;

/*按logo类型提供设计数据的Fragment*/
public class LogoTypeFragment extends BaseDesignFragment {


    private int logoType;

    /**
     * The type goes into the arguments bundle, which a fragment re-created by the system keeps;
     * onCreate reads it back into the field that getVipLevel and getLogoInfo both read.
     */
    public static LogoTypeFragment newInstance(int type) {

        LogoTypeFragment fragment = new LogoTypeFragment();
        Bundle args = new Bundle();
        args.putInt("logoType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoType = getArguments().getInt("logoType");
    }

    /*返回该页对应的logo类型*/
    @Override
    public int getVipLevel() {
        return logoType;
    }

    /*返回获取字体大小等参数*/
    @Override
    public LogoInfoBean getLogoInfo() {
        // These defaults stay when logoType is not 1 to 13. The bean then gets an empty type name
        // and null for every array.
        int[] imageSeries = null;
        String[] designTitles = null;
        int[] newImageSeries = null;
        String category = "";
        String[] fontSetPrimary = null;
        String[] colorPalette03 = null;
        String[] colorPalette14 = null;
        int[] fontSize1 = null;
        boolean[] flagSet1 = null;



        // Each case fills all nine values from LogoResources. Within a case, imageSeries,
        // newImageSeries, fontSize and flagSet always share one suffix. The font set and both
        // palettes follow their own numbering, so keep each case's values together when adding or
        // moving a type.
        switch (logoType) {
            case 1:
                // categoryNames is indexed by the type itself, so it needs at least 14 entries;
                // index 0 is never read here.
                category = LogoResources.categoryNames[1];
                imageSeries = LogoResources.imageSeries1;
                designTitles = LogoResources.designTitles;
                fontSetPrimary = LogoResources.fontSetPrimary;
                colorPalette03 = LogoResources.colorPalette03;
                colorPalette14 = LogoResources.colorPalette14;
                fontSize1 = LogoResources.fontSize1;
                flagSet1 = LogoResources.flagSet1;
                newImageSeries = LogoResources.newImageSeries1;
                break;
            case 2:
                category = LogoResources.categoryNames[2];
                imageSeries = LogoResources.imageSeries2;
                designTitles = LogoResources.titleTags;
                fontSetPrimary = LogoResources.fontSetSecondary;
                colorPalette03 = LogoResources.colorPalette04;
                colorPalette14 = LogoResources.colorPalette15;
                fontSize1 = LogoResources.fontSize2;
                flagSet1 = LogoResources.flagSet2;
                newImageSeries = LogoResources.newImageSeries2;
                break;
            case 3:
                category = LogoResources.categoryNames[3];
                imageSeries = LogoResources.imageSeries3;
                designTitles = LogoResources.subtitles;
                fontSetPrimary = LogoResources.fontSetTertiary;
                colorPalette03 = LogoResources.colorPalette05;
                colorPalette14 = LogoResources.colorPalette16;
                fontSize1 = LogoResources.fontSize3;
                flagSet1 = LogoResources.flagSet3;
                newImageSeries = LogoResources.newImageSeries3;
                break;
            // From type 4 on, the series suffix no longer equals the type. Type 4 uses series 10,
            // type 5 uses 13, type 6 uses 12 and type 7 uses 6.
            case 4:
                category = LogoResources.categoryNames[4];
                imageSeries = LogoResources.imageSeries10;
                designTitles = LogoResources.notes;
                fontSetPrimary = LogoResources.fontSetDenary;
                colorPalette03 = LogoResources.colorPalette10;
                colorPalette14 = LogoResources.colorPalette25;
                fontSize1 = LogoResources.fontSize10;
                flagSet1 = LogoResources.flagSet10;
                newImageSeries = LogoResources.newImageSeries10;
                break;
            case 5:
                category = LogoResources.categoryNames[5];
                imageSeries = LogoResources.imageSeries13;
                designTitles = LogoResources.descriptions;
                fontSetPrimary = LogoResources.fontSetDuodenary;
                colorPalette03 = LogoResources.colorPalette13;
                colorPalette14 = LogoResources.colorPalette26;
                fontSize1 = LogoResources.fontSize13;
                flagSet1 = LogoResources.flagSet13;
                newImageSeries = LogoResources.newImageSeries13;
                break;
            case 6:
                category = LogoResources.categoryNames[6];
                imageSeries = LogoResources.imageSeries12;
                designTitles = LogoResources.prompts;
                fontSetPrimary = LogoResources.fontSetTredenary;
                colorPalette03 = LogoResources.colorPalette12;
                colorPalette14 = LogoResources.colorPalette24;
                fontSize1 = LogoResources.fontSize12;
                flagSet1 = LogoResources.flagSet12;
                newImageSeries = LogoResources.newImageSeries12;
                break;
            case 7:
                category = LogoResources.categoryNames[7];
                imageSeries = LogoResources.imageSeries6;
                designTitles = LogoResources.taglines;
                fontSetPrimary = LogoResources.fontSetSenary;

                colorPalette03 = LogoResources.colorPalette06;
                colorPalette14 = LogoResources.colorPalette21;
                fontSize1 = LogoResources.fontSize6;
                flagSet1 = LogoResources.flagSet6;
                newImageSeries = LogoResources.newImageSeries6;
                break;
            // Types 8 to 10 use series 7, 8 and 9, but their first palettes are 08, 09 and 07 in
            // that order.
            case 8:
                category = LogoResources.categoryNames[8];
                imageSeries = LogoResources.imageSeries7;
                designTitles = LogoResources.labels;
                fontSetPrimary = LogoResources.fontSetSeptenary;
                colorPalette03 = LogoResources.colorPalette08;
                colorPalette14 = LogoResources.colorPalette22;
                fontSize1 = LogoResources.fontSize7;
                flagSet1 = LogoResources.flagSet7;
                newImageSeries = LogoResources.newImageSeries7;
                break;
            case 9:
                category = LogoResources.categoryNames[9];
                imageSeries = LogoResources.imageSeries8;
                designTitles = LogoResources.summaries;
                fontSetPrimary = LogoResources.fontSetOctonary;
                colorPalette03 = LogoResources.colorPalette09;
                colorPalette14 = LogoResources.colorPalette23;
                fontSize1 = LogoResources.fontSize8;
                flagSet1 = LogoResources.flagSet8;
                newImageSeries = LogoResources.newImageSeries8;
                break;
            case 10:
                category = LogoResources.categoryNames[10];
                imageSeries = LogoResources.imageSeries9;
                designTitles = LogoResources.hints;
                fontSetPrimary = LogoResources.fontSetNonary;
                colorPalette03 = LogoResources.colorPalette07;
                colorPalette14 = LogoResources.colorPalette19;
                fontSize1 = LogoResources.fontSize9;
                flagSet1 = LogoResources.flagSet9;
                newImageSeries = LogoResources.newImageSeries9;
                break;
            // Types 11 to 13 use series 4, 11 and 5, with first palettes 01, 11 and 02.
            case 11:
                category = LogoResources.categoryNames[11];
                imageSeries = LogoResources.imageSeries4;
                designTitles = LogoResources.headlines;
                fontSetPrimary = LogoResources.fontSetQuaternary;
                colorPalette03 = LogoResources.colorPalette01;
                colorPalette14 = LogoResources.colorPalette17;
                fontSize1 = LogoResources.fontSize4;
                flagSet1 = LogoResources.flagSet4;
                newImageSeries = LogoResources.newImageSeries4;
                break;
            case 12:
                category = LogoResources.categoryNames[12];
                imageSeries = LogoResources.imageSeries11;
                designTitles = LogoResources.footers;
                fontSetPrimary = LogoResources.fontSetUndenary;
                colorPalette03 = LogoResources.colorPalette11;
                colorPalette14 = LogoResources.colorPalette20;
                fontSize1 = LogoResources.fontSize11;
                flagSet1 = LogoResources.flagSet11;
                newImageSeries = LogoResources.newImageSeries11;
                break;
            case 13:
                category = LogoResources.categoryNames[13];
                imageSeries = LogoResources.imageSeries5;
                designTitles = LogoResources.captions;
                fontSetPrimary = LogoResources.fontSetQuinary;
                colorPalette03 = LogoResources.colorPalette02;
                colorPalette14 = LogoResources.colorPalette18;
                fontSize1 = LogoResources.fontSize5;
                flagSet1 = LogoResources.flagSet5;
                newImageSeries = LogoResources.newImageSeries5;
                break;
        }

        // The first palette becomes the font colours and the second becomes the background
        // colours.
        LogoInfoBean logoInfo = new LogoInfoBean();//具体的logo信息

        logoInfo.setLogoTypeName(category);//logo 名
        logoInfo.setImageList(imageSeries);
        logoInfo.setTextStr(designTitles);
        logoInfo.setFontname(fontSetPrimary);//字体库
        logoInfo.setFontcolor(colorPalette03);//颜色库
        logoInfo.setBgColor(colorPalette14);
        logoInfo.setFontnumber(fontSize1);
        logoInfo.setFontStyle(flagSet1);
        logoInfo.setNewiamge(newImageSeries);
        return logoInfo;
    }




}
