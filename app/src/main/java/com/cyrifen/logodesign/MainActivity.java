/*
 * Runs the logo editing screen. A StickerView holds image and text stickers over a background
 * ImageView, and panels shown in one shared bottom Dialog let the user add shapes, photos, text,
 * fonts, colours, transparency and backgrounds. Launch extras choose one of three starts:
 * rebuilding a saved design in restoreWork, building a template from a TextModel in
 * loadInitialSticker and applyTextStyle, or a blank design that may begin with one shape.
 * Restoring, saving, font loading, sketch conversion and font writing run on plain threads and
 * return to the UI through runOnUiThread or the Handler's message codes 1001, 1002 and 1100. The
 * preference flags "isbg" and "isChoseOtherBg" carry state between the gallery pick, the
 * background panel, the save prompt and onResume.
 */
package com.cyrifen.logodesign;

import io.reactivex.Observer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.daasuu.bl.BubbleLayout;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.lafonapps.login.utils.VipUtils;
import com.lafonapps.network.RetrofitClient;
import com.lafonapps.network.RxTransformers;
import com.lafonapps.paycommon.PayManager;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.StickerBean;
import com.cyrifen.logodesign.DataModel.TFBean;
import com.cyrifen.logodesign.DataModel.TextModel;
import com.cyrifen.logodesign.View.ArcTextSticker;
import com.cyrifen.logodesign.download.DownloadService;
import com.cyrifen.logodesign.download.TaskCallback;
import com.cyrifen.logodesign.adapter.BackgroundAdapter;
import com.cyrifen.logodesign.adapter.EditLayerAdapter;
import com.cyrifen.logodesign.adapter.FontColorAdapter;
import com.cyrifen.logodesign.adapter.TypefaceAdapter;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.tuyaui.activity.PaintMainActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.BitmapHelper;
import com.cyrifen.logodesign.utils.LogoResources;
import com.cyrifen.logodesign.utils.SpUtils;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * SeekBar.OnSeekBarChangeListener is used only by the three RGB bars of the image colour panel,
 * which bindImageTools points at this activity; the alpha bars use their own anonymous listeners.
 * PermissionCallbacks receives the results that onRequestPermissionsResult forwards to
 * EasyPermissions. TakePhotoActivity supplies getTakePhoto and the takeSuccess, takeFail and
 * takeCancel callbacks used for gallery picks.
 */
public class MainActivity extends TakePhotoActivity implements SeekBar.OnSeekBarChangeListener, EasyPermissions.PermissionCallbacks {
    private ImageView saveButton;
    private LinearLayout addImageLayout, addColorLayout, addAlphaLayout, addFontLayout, fontColorLayout, fontStyleLayout, fontAlphaLayout;
    private ImageView backButton;
    private ImageView backgroundImage;
    private StickerView stickerView;
    private TextSticker textSticker;
    // 从Activity View获取参数
    private TextModel textModel;
    /**
     * Template group from the "logoType" extra, default 1; applyTextStyle shifts stickers only for
     * groups 5 and 6.
     */
    private int logoType;
    /**
     * Template index within the logoType group, from the "positions" extra, default 1; it selects
     * the per-template offsets in applyTextStyle.
     */
    private int positions;
    /**
     * True for a blank design. It selects the creation branch in initViews and, with
     * "isChoseOtherBg", decides whether save asks about the background and whether onResume puts
     * the grid background back.
     */
    private boolean isCreate;
    /**
     * Read only when isCreate is false: true rebuilds a saved design through restoreWork, false
     * builds a template through loadInitialSticker.
     */
    private boolean isRestore;

    private ImageView guideColorIcon, guidePicIcon, guideTextIcon;
    private LinearLayout guideColorLayout, guidePicLayout, guideTextLayout, itemGuideContainer;

    /**
     * The single busy dialog. showProgress cancels any earlier one before showing a new one, and
     * the save, restore, sketch and font paths dismiss it when their work ends.
     */
    private MaterialDialog progressDialog;

    /**
     * Tool rows inflated once in initViews and swapped into itemGuideContainer by showPanel, so
     * the views found inside them stay valid for the whole screen.
     */
    private View imageToolView, fontToolView;

    private LinearLayout addAlbumLayout, fontAlignLayout, sketchLayout;

    private TextView toolTitleText;

    /**
     * Lock icon in the image tool row; it is hidden when VipUtils reports a VIP, in onResume or
     * after request 1300 returns.
     */
    private ImageView lockIcon;

    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    /**
     * shapeColorIds holds 16 colour ids in order; shapeColorOrder holds 21 ids in the order the
     * font colour grid uses, where showFontColorPanel maps grid cell n to shapeColorOrder entry n.
     */
    public ArrayList<Integer> shapeColorIds, shapeColorOrder;

    /**
     * One bottom-sheet Dialog shared by every tool panel; showPanelDialog replaces its content
     * view each time, so opening a panel replaces whatever panel was open.
     */
    private Dialog panelDialog;

    /**
     * Loaded typefaces, index-aligned with typefaceNames. Both fill asynchronously from
     * loadFontsAsync, so while loading runs they can hold fewer entries than the local font rows
     * the panel shows.
     */
    private ArrayList<Typeface> typefaces;

    /**
     * Asset names that go with typefaces by index; applyTypeface stores the chosen one on the
     * sticker so saving and restoring can load the same font again.
     */
    private ArrayList<String> typefaceNames;

    private RecyclerView typefaceRecycler;

    private TypefaceAdapter typefaceAdapter;

    /**
     * Drawable of the selected sticker captured when the colour panel opens; every recolour in
     * onStopTrackingTouch starts from this bitmap, not from the previous recoloured result.
     */
    private Drawable originalDrawable;

    private TextView progressRText, progressGText, progressBText;

    private ImageView layerIcon;

    private RecyclerView layerRecycler;

    private EditLayerAdapter layerAdapter;

    private int halfStickerWidth;

    private BubbleLayout noticeBubble;

    public ArrayList<Integer> colorIds;


    /**
     * Thread that copies a downloaded font body to disk; each new download replaces this
     * reference.
     */
    private Thread downloadThread;

    /**
     * VIP prompt built by showVipDialog; its button handlers close it through this field.
     */
    private AlertDialog vipDialog;

    //Bitmap对象
    private Bitmap generatedBitmap;

    /**
     * Last values chosen on the red, green and blue bars. onStopTrackingTouch records the moved
     * channel here and tintBitmap reads all three when it paints a pure-colour shape; they go back
     * to 0 when a shape is added or the colour panel opens.
     */
    public int redValue = 0, greenValue = 0, blueValue = 0;
    /**
     * Set from the "isPureColor" extra or picker result for the most recently added shape; a value
     * of 1 makes tintBitmap write all three channels instead of only the moved one.
     */
    private int isPureColor;

    /**
     * Handler message 1001 appends each of these that is not null to typefaces, in order tf1 to
     * tf10.
     */
    private Typeface tf1, tf2, tf3, tf4, tf5, tf6, tf7, tf8, tf9, tf10;

    // 背景列表背景图及名字资源
    private int[] bgResIds = null;
    /**
     * Resource ids (bgResIds) and label ids (bgNames) for the background panel being shown.
     * showBackgroundPanel sets both before building its adapter; bgNames is null on the
     * second-level panels, which have no labels.
     */
    private int[] bgNames = null;

    /**
     * Save notice dialog kept in a field so its cancel button can dismiss it.
     */
    private android.support.v7.app.AlertDialog noticeDialog = null;

    /**
     * Whether the layer list is open; layerIcon toggles it.
     */
    private boolean layerVisible = false;

    /**
     * Main-thread handler for work finished on other threads. Code 1001 fills the typeface lists,
     * 1002 opens the preview with the saved path in obj, and 1100 adds generatedBitmap as a
     * sticker. Each case dismisses progressDialog when it is showing.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001://字体初始化
                    try {
                        if (typefaces == null)
                            typefaces = new ArrayList<Typeface>();
                        if (typefaceNames == null)
                            typefaceNames = new ArrayList<String>();
                        if (tf1 != null) {
                            typefaces.add(tf1);
                        }
                        if (tf2 != null) {
                            typefaces.add(tf2);
                        }
                        if (tf3 != null) {
                            typefaces.add(tf3);
                        }
                        if (tf4 != null) {
                            typefaces.add(tf4);
                        }
                        if (tf5 != null) {
                            typefaces.add(tf5);
                        }
                        if (tf6 != null) {
                            typefaces.add(tf6);
                        }
                        if (tf7 != null) {
                            typefaces.add(tf7);
                        }
                        if (tf8 != null) {
                            typefaces.add(tf8);
                        }
                        if (tf9 != null) {
                            typefaces.add(tf9);
                        }
                        if (tf10 != null) {
                            typefaces.add(tf10);
                        }
                        // Names are generated for every index from 0 over the whole list. Example:
                        // with two non-null fields and both lists empty, typefaces gets 2 entries
                        // and the names are "abc1230" and "abc1231".
                        for (int i = 0; i < typefaces.size(); i++) {
                            typefaceNames.add("abc123" + i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    break;

                // msg.obj carries the path returned by saveShareImage; String.valueOf turns it
                // into the "imagePath" extra passed to PreviewActivity.
                case 1002://保存成功，启动预览界面
                    Intent intent = new Intent(MainActivity.this, PreviewActivity.class);
                    intent.putExtra("imagePath", String.valueOf(msg.obj));
                    startActivity(intent);

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;

                // generatedBitmap was set by the sketch worker in onActivityResult just before
                // this message was sent. It is wrapped in a BitmapDrawable and added as a
                // DrawableSticker; any exception shows a retry toast instead.
                case 1100:

                    try {
                        BitmapDrawable bd = new BitmapDrawable(getResources(), generatedBitmap);
                        DrawableSticker bds1 = new DrawableSticker(bd);
                        if (bds1 != null) {
                            stickerView.addSticker(bds1, true);
                        } else {
                            Toast.makeText(MainActivity.this, "添加失败，请尝试重新添加", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MainActivity.this, "添加失败，请尝试重新添加", Toast.LENGTH_SHORT).show();
                    }

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Three groups of background drawables holding 16, 15 and 17 ids.
     */
    public int[][] bgDrawableGroups = {{R.drawable.color_1, R.drawable.color_2,
            R.drawable.color_3, R.drawable.color_4,
            R.drawable.color_5, R.drawable.color_6,
            R.drawable.color_7, R.drawable.color_8,
            R.drawable.color_9, R.drawable.color_10,
            R.drawable.color_11, R.drawable.color_12,
            R.drawable.color_13, R.drawable.color_14,
            R.drawable.color_15, R.drawable.color_16},
            {R.drawable.newbg_1, R.drawable.newbg_2,
            R.drawable.newbg_3, R.drawable.newbg_4,
            R.drawable.newbg_5, R.drawable.newbg_6,
            R.drawable.newbg_7, R.drawable.newbg_8,
            R.drawable.newbg_9, R.drawable.newbg_10,
            R.drawable.newbg_11, R.drawable.newbg_12,
            R.drawable.newbg_13, R.drawable.newbg_14,
            R.drawable.newbg_15},
            {R.drawable.newbg_16, R.drawable.newbg_17,
            R.drawable.newbg_18, R.drawable.newbg_19,
            R.drawable.newbg_20, R.drawable.newbg_21,
            R.drawable.newbg_22, R.drawable.newbg_23,
            R.drawable.newbg_24, R.drawable.newbg_25,
            R.drawable.newbg_26, R.drawable.newbg_27,
            R.drawable.newbg_28, R.drawable.newbg_29,
            R.drawable.newbg_30, R.drawable.newbg_31,
            R.drawable.newbg_32}};

    /**
     * Setup order matters: initColorLists starts font loading, initViews finds the views that
     * bindSaveAndBack and bindGuideTabs attach listeners to, and initTakePhoto must run before any
     * gallery pick. checkStoragePermission asks for write permission at launch when it is not yet
     * granted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(jiguang.chat.R.layout.activity_main);

        initColorLists();
        initViews();
        bindSaveAndBack();
        bindGuideTabs();
        initTakePhoto();
        checkStoragePermission();

        // onDestroy unregisters this subscription. Any String posted on the default bus reaches
        // Event.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

    }

    /**
     * Runs on the main thread for every String event, whatever its content, and hands the activity
     * to PayManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        PayManager.getInstance().handlePayEvent(MainActivity.this);
    }

    /**
     * Gets the TakePhoto instance from TakePhotoActivity and turns on compression for picked
     * images: at most 50 * 1024 = 51200 bytes and 800 pixels. cropOptions uses the builder's
     * defaults.
     */
    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        cropOptions = new CropOptions.Builder().create();
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * Builds a file URI for TakePhoto's cropped output, named from the current time in
     * milliseconds with a .png suffix, inside a temp folder. Android Q and later use the app's
     * external Pictures directory; older versions use the external storage root. The parent folder
     * is created when it does not exist.
     */
    private Uri createTempImageUri() {
        File imageFile = null;
        if (AppUtils.isAndroidQOrLater()) {
            imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/temp/" + System.currentTimeMillis() + ".png");
        } else {
            imageFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".png");
        }

        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }
        return Uri.fromFile(imageFile);
    }

    /**
     * TakePhotoActivity calls this after a gallery pick started by pickBackgroundImage; the path
     * of the picked image drives either branch below.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String picturePath = result.getImage().getOriginalPath();
        // The "isbg" flag, set by pickBackgroundImage before the gallery opens, decides the
        // target. true replaces the background image. false adds the photo as a DrawableSticker
        // with recoloring turned off.
        if (SPUtils.getInstance().getBoolean("isbg", false)) {
            // "isChoseOtherBg" is set only after decoding succeeds, so a failed pick leaves the
            // save prompt asking about the background.
            backgroundImage.setVisibility(View.VISIBLE);
            stickerView.setBackgroundColor(Color.WHITE);
            try {
                Uri imageUri = Uri.fromFile(new File(picturePath));
                InputStream input = getContentResolver().openInputStream(imageUri);
                backgroundImage.setBackground(BitmapHelper.getInstance().toDrawable(BitmapHelper.getInstance().toBitmap(input)));
                SPUtils.getInstance().put("isChoseOtherBg", true);
            } catch (Exception e) {
                Toast.makeText(MainActivity.this, "选择图片失败...", Toast.LENGTH_SHORT).show();
            }

        } else {
            // The picked file is decoded at its full size before becoming a sticker.
            Bitmap bitmap1 = BitmapFactory.decodeFile(picturePath);
            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap1);
            DrawableSticker bds1 = new DrawableSticker(bd);
            // Gallery photos set notEditable to true, and the colour button is dimmed and made
            // unclickable for them.
            bds1.notEditable = true;
            stickerView.addSticker(bds1, true);
            addColorLayout.setAlpha(0.4f);
            addColorLayout.setClickable(false);
            Log.i("sticker", "false");
        }


    }

    /**
     * Failure and cancel each only show a short toast; neither changes stickers or flags.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtils.showShort(getString(R.string.takephotofail));
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        ToastUtils.showShort(getString(R.string.takephtotcancel));
    }

    /**
     * Resets the typeface lists and starts loadFontsAsync, then fills the two colour id lists.
     * Those lists are created only when null, so calling this twice would append a second copy of
     * every id.
     */
    private void initColorLists() {
        typefaces = new ArrayList<>();
        typefaceNames = new ArrayList<>();
        loadFontsAsync();


        if (shapeColorIds == null)
            shapeColorIds = new ArrayList<Integer>();

        if (shapeColorOrder == null)
            shapeColorOrder = new ArrayList<Integer>();

        shapeColorIds.add(R.color.shape_1);
        shapeColorIds.add(R.color.shape_2);
        shapeColorIds.add(R.color.shape_3);
        shapeColorIds.add(R.color.shape_4);
        shapeColorIds.add(R.color.shape_5);
        shapeColorIds.add(R.color.shape_6);
        shapeColorIds.add(R.color.shape_7);
        shapeColorIds.add(R.color.shape_8);
        shapeColorIds.add(R.color.shape_9);
        shapeColorIds.add(R.color.shape_10);
        shapeColorIds.add(R.color.shape_11);
        shapeColorIds.add(R.color.shape_12);
        shapeColorIds.add(R.color.shape_13);
        shapeColorIds.add(R.color.shape_14);
        shapeColorIds.add(R.color.shape_15);
        shapeColorIds.add(R.color.shape_16);

        // The order here decides what each cell of the font colour grid applies: cell 0 gives
        // shape_1, cell 1 shape_20, cell 2 shape_19, and so on.
        shapeColorOrder.add(R.color.shape_1);
        shapeColorOrder.add(R.color.shape_20);
        shapeColorOrder.add(R.color.shape_19);
        shapeColorOrder.add(R.color.shape_2);
        shapeColorOrder.add(R.color.shape_17);
        shapeColorOrder.add(R.color.shape_3);
        shapeColorOrder.add(R.color.shape_21);
        shapeColorOrder.add(R.color.shape_4);
        shapeColorOrder.add(R.color.shape_18);
        shapeColorOrder.add(R.color.shape_5);
        shapeColorOrder.add(R.color.shape_6);
        shapeColorOrder.add(R.color.shape_7);
        shapeColorOrder.add(R.color.shape_8);
        shapeColorOrder.add(R.color.shape_9);
        shapeColorOrder.add(R.color.shape_10);
        shapeColorOrder.add(R.color.shape_11);
        shapeColorOrder.add(R.color.shape_12);
        shapeColorOrder.add(R.color.shape_13);
        shapeColorOrder.add(R.color.shape_14);
        shapeColorOrder.add(R.color.shape_15);
        shapeColorOrder.add(R.color.shape_16);

    }

    /**
     * Finds views, inflates the two tool rows, reads the launch extras, sets up sticker icons and
     * the operation listener, then builds the starting content and finally the layer panel.
     */
    private void initViews() {

        noticeBubble = (BubbleLayout) findViewById(R.id.bb_notice);

        backgroundImage = (ImageView) findViewById(R.id.bgimage);
        // Tapping the background hides the selection border and icons, the same as a touch down
        // that reaches onTouchEvent.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.showBorder = false;
                stickerView.showIcons = false;
                stickerView.invalidate();
            }
        });
        stickerView = (StickerView) findViewById(R.id.sticker_view);

        // The ActionSheetDialogStyle dialog that showPanelDialog reuses for every panel.
        panelDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        saveButton = (ImageView) findViewById(R.id.iv_main_save);
        backButton = (ImageView) findViewById(R.id.iv_main_back);


        guidePicIcon = (ImageView) findViewById(R.id.iv_main_guide_pic);
        guideColorIcon = (ImageView) findViewById(R.id.iv_main_guide_color);
        guideTextIcon = (ImageView) findViewById(R.id.iv_main_guide_text);
        guidePicLayout = (LinearLayout) findViewById(R.id.ll_main_guide_pic);
        guideColorLayout = (LinearLayout) findViewById(R.id.ll_main_guide_color);
        guideTextLayout = (LinearLayout) findViewById(R.id.ll_main_guide_text);
        itemGuideContainer = (LinearLayout) findViewById(R.id.ll_main_itemGuide);

        imageToolView = LayoutInflater.from(this).inflate(R.layout.item_iv, null);
        addImageLayout = (LinearLayout) imageToolView.findViewById(R.id.ll_main_iv_addImage);
        addColorLayout = (LinearLayout) imageToolView.findViewById(R.id.ll_main_iv_addColor);
        addAlphaLayout = (LinearLayout) imageToolView.findViewById(R.id.ll_main_iv_addAlpha);
        addAlbumLayout = (LinearLayout) imageToolView.findViewById(R.id.add_xiangce);
        sketchLayout = (LinearLayout) imageToolView.findViewById(R.id.lin_huitu);
        lockIcon = (ImageView) imageToolView.findViewById(R.id.iv_suo);

        fontToolView = LayoutInflater.from(this).inflate(R.layout.item_font, null);
        addFontLayout = (LinearLayout) fontToolView.findViewById(R.id.ll_main_font_addFont);
        fontStyleLayout = (LinearLayout) fontToolView.findViewById(R.id.ll_main_font_addStyle);
        fontAlignLayout = (LinearLayout) fontToolView.findViewById(R.id.ll_main_font_addCenterr);
        fontColorLayout = (LinearLayout) fontToolView.findViewById(R.id.ll_main_font_addColor);
        fontAlphaLayout = (LinearLayout) fontToolView.findViewById(R.id.ll_main_font_addAlpha);
        toolTitleText = (TextView) addFontLayout.findViewById(R.id.addText);

        // The image tool row is shown first, matching selectTab(0) below.
        itemGuideContainer.removeAllViews();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemGuideContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemGuideContainer.addView(imageToolView, params);

        // 获得传入的参数
        textModel = (TextModel) getIntent().getSerializableExtra("image");
        // "image" is the template TextModel, "logoType" and "positions" default to 1, "isCreate"
        // and "isRestore" default to false, and "logoEditSign" names the saved design that
        // restoreWork loads.
        logoType = getIntent().getIntExtra("logoType", 1);
        positions = getIntent().getIntExtra("positions", 1);
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        isRestore = getIntent().getBooleanExtra("isRestore", false);
        logoEditSign = getIntent().getStringExtra("logoEditSign");
        selectTab(0);

        // Icons sit at three corners of the selected sticker: delete at top left, zoom at bottom
        // right and horizontal flip at top right.
        Drawable deleteIcon = ContextCompat.getDrawable(MainActivity.this, R.drawable.detele_1);
        BitmapStickerIcon deleteBitmapStickerIcon = new BitmapStickerIcon(
                deleteIcon, BitmapStickerIcon.LEFT_TOP);
        deleteBitmapStickerIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomBitmapStickerIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(MainActivity.this, R.drawable.stretch_1), BitmapStickerIcon.RIGHT_BOTTOM);
        zoomBitmapStickerIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipBitmapStickerIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(MainActivity.this, R.drawable.fanzhuan_1), BitmapStickerIcon.RIGHT_TOP);
        flipBitmapStickerIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteBitmapStickerIcon, zoomBitmapStickerIcon, flipBitmapStickerIcon));
        stickerView.setLocked(false);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            // Adding a sticker shows its border and icons and refreshes the layer list.
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                stickerView.showBorder = true;
                stickerView.showIcons = true;
                stickerView.invalidate();

                layerAdapter.notifyDataSetChanged();
            }

            // A DrawableSticker opens the image row; TextSticker and ArcTextSticker open the font
            // row. Each branch also sets the row's title text.
            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                stickerView.showBorder = true;
                stickerView.showIcons = true;
                stickerView.invalidate();
                if (sticker instanceof DrawableSticker) {
                    // The isShape() and isNotEditable() results are copied into the sticker's shape
                    // and notEditable fields. The colour button is dimmed and made unclickable
                    // whenever isNotEditable() is true.
                    if (sticker.isShape()) {//形状

                        sticker.shape = true;
                    } else {
                        sticker.shape = false;
                    }
                    if (sticker.isNotEditable()) {//不可编辑的
                        addColorLayout.setAlpha(0.4f);
                        addColorLayout.setVisibility(View.VISIBLE);
                        addColorLayout.setClickable(false);
                        sticker.notEditable = true;
                    } else {//照片

                        addColorLayout.setAlpha(1f);
                        addColorLayout.setVisibility(View.VISIBLE);
                        addColorLayout.setClickable(true);
                        sticker.notEditable = false;
                    }
                    showPanel(0, imageToolView);
                    toolTitleText.setText(getResources().getString(R.string.sucaiku));
                } else if (sticker instanceof TextSticker) {
                    showPanel(1, fontToolView);
                    toolTitleText.setText(getResources().getString(R.string.tianjiawenzi));
                } else if (sticker instanceof ArcTextSticker) {
                    showPanel(1, fontToolView);
                    toolTitleText.setText(getResources().getString(R.string.tianjiawenzi));
                }

                // Index of the selected sticker in the StickerView list, used to highlight the
                // same row in the layer list; -1 leaves every row unhighlighted.
                int position = stickerView.getStickers().indexOf(stickerView.getCurrentSticker());
                refreshLayerBackground(position);
            }

            // Deletion refreshes the layer list and records a statistics event.
            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                layerAdapter.notifyDataSetChanged();
                StatService.onEvent(MainActivity.this, "text_picture_edit_delete", "编辑界面-文字图片编辑框-删除按钮", 1);
            }

            // Drag and zoom ends only log the sticker's size, scale, matrix and centre; zoom also
            // records an event.
            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.i("sticker0", "width:" + sticker.getCurrentWidth()
                        + "\t\theight:" + sticker.getCurrentHeight()
                        + "\t\tscale:" + sticker.getCurrentScale()
                        + "\nmatrix:" + sticker.getMatrix()
                        + "\nx:" + sticker.getCenterPoint().x
                        + "\t\ty:" + sticker.getCenterPoint().y
                        + "\t\tdw:" + sticker.getDrawable().getIntrinsicWidth()
                        + "\t\tdh:" + sticker.getDrawable().getIntrinsicHeight()
                        + "\t\tMx:" + sticker.getMappedCenterPoint().x
                        + "\t\tMy:" + sticker.getMappedCenterPoint().y);
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

                StatService.onEvent(MainActivity.this, "text_picture_edit_rotate", "编辑界面-文字图片编辑框-旋转按钮", 1);
                Log.i("sticker1", "width:" + sticker.getCurrentWidth()
                        + "\t\theight:" + sticker.getCurrentHeight()
                        + "\t\tscale:" + sticker.getCurrentScale()
                        + "\nmatrix:" + sticker.getMatrix()
                        + "\nx:" + sticker.getCenterPoint().x
                        + "\t\ty:" + sticker.getCenterPoint().y
                        + "\t\tdw:" + sticker.getDrawable().getIntrinsicWidth()
                        + "\t\tdh:" + sticker.getDrawable().getIntrinsicHeight()
                        + "\t\tMx:" + sticker.getMappedCenterPoint().x
                        + "\t\tMy:" + sticker.getMappedCenterPoint().y);
            }

            // Flipping only records an event and logs the matrix.
            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {//翻转


                StatService.onEvent(MainActivity.this, "text_picture_edit_flashback", "编辑界面-文字图片编辑框-翻转按钮", 1);
                Log.i("sticker", "onStickerFlipped" + sticker.getMatrix());
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // A sticker that is not a DrawableSticker opens the text editor in edit mode.
                if (!(sticker instanceof DrawableSticker)) {
                    showTextInputDialog(0);
                }
            }

            @Override
            public void i(@NonNull Sticker sticker) {

            }
        });

        // Three starts: restoreWork for a saved design, loadInitialSticker for a template (which
        // reads textModel), or a blank design that adds the shape given by "imageid". An imageid
        // of 0 adds nothing and leaves isPureColor unchanged.
        if (!isCreate) {
            if (isRestore) {
                restoreWork();
            } else {
                loadInitialSticker();
            }

        } else {
            // A new design starts with no chosen background.
            SPUtils.getInstance().put("isChoseOtherBg", false);
            imageId = getIntent().getIntExtra("imageid", 0);
            if (imageId != 0) {
                addColorLayout.setAlpha(1f);
                addColorLayout.setClickable(true);
                addDrawableSticker(loadBitmapDrawable(imageId));
                isPureColor = getIntent().getIntExtra("isPureColor", 0);
            }
        }
        // Built last; its adapter is handed stickerView.getStickers().
        initLayerPanel();

    }

    /**
     * With no stickers the screen closes at once after clearing Glide's memory cache; otherwise a
     * dialog asks before closing.
     */
    private void confirmExit() {
        if (stickerView.getStickerCount() == 0) {
            Glide.get(this).clearMemory();
            this.finish();
            return;
        }
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
        builder.setTitle(getString(jiguang.chat.R.string.hint))
                .setMessage(getString(R.string.backnotice)).setNegativeButton(getString(com.lafonapps.tencentad.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();

            }
        }).setPositiveButton(getString(R.string.backsure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Glide.get(MainActivity.this).clearMemory();
                MainActivity.this.finish();
            }
        }).create().show();
    }

    /**
     * Rebuilds a saved design from AppUtils.getStickerList(logoEditSign). Stored bytes are decoded
     * into drawables on the worker thread and every view change is posted with runOnUiThread, so
     * stickers are added in list order.
     */
    private void restoreWork() {
        showProgress("作品恢复中...");


        new Thread(new Runnable() {
            @Override
            public void run() {
                List<StickerBean> stickerBeans = AppUtils.getStickerList(logoEditSign);
                for (int i = 0; i < stickerBeans.size(); i++) {
                    final StickerBean bean = stickerBeans.get(i);
                    // Every bean carries the background, so each one sets it again and the last
                    // bean's background is what remains. A nonzero bgColor becomes a solid colour;
                    // zero means the background was stored as image bytes.
                    if (bean.getBgColor() != 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                backgroundImage.setBackgroundColor(bean.getBgColor());
                            }
                        });
                    } else {
                        final Drawable background = ConvertUtils.bytes2Drawable(bean.getImageBgByte());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                backgroundImage.setBackground(background);
                            }
                        });

                    }
                    // Decoded before the null test; only beans with drawable bytes use the result,
                    // and their alpha and matrix are restored with it.
                    final Drawable drawable = ConvertUtils.bytes2Drawable(bean.getDrawableByte());
                    // Beans that have drawable bytes become DrawableStickers with their saved alpha
                    // and matrix. All other beans are rebuilt as TextStickers from their text fields.
                    if (bean.getDrawableByte() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                                drawableSticker.setAlpha(bean.getAlpha());
                                stickerView.addSticker(drawableSticker, bean.getMatrixValues());
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Text stickers get the transparent background drawable, then
                                // text, colour, maximum size and alpha from the bean, and the font
                                // last.
                                TextSticker textSticker = new TextSticker(MainActivity.this);
                                textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
                                textSticker.setText(bean.getText());
                                textSticker.setTextColor(bean.getTextColor());
                                textSticker.setMaxTextSize(bean.getMaxTextSizePixels());
                                textSticker.setAlpha(bean.getAlpha());

                                // An empty font name falls back to the fangzhengkaiti.ttf asset. A
                                // name containing the path separator is a downloaded font file; a
                                // bare name is an asset. If the file cannot be loaded a toast
                                // appears and the typeface stays null.
                                String font = bean.getTypefaceNameOrPath();
                                if (TextUtils.isEmpty(font)) {
                                    font = "fangzhengkaiti.ttf";
                                }
                                textSticker.setTypefaceNameOrPath(font);
                                Typeface typeface = null;

                                if (font.contains(File.separator)) {
                                    try {
                                        typeface = Typeface.createFromFile(font);
                                    } catch (Exception e) {
                                        ToastUtils.showLong(getString(R.string.textfontnotice));
                                    }

                                } else {
                                    typeface = Typeface.createFromAsset(getAssets(), font);
                                }
                                textSticker.setTypeface(typeface);
                                textSticker.resizeText();
                                stickerView.addSticker(textSticker, bean.getMatrixValues());
                            }
                        });


                    }


                }

                // Runs once the loop has posted all its runnables.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }).start();

    }

    /**
     * Sets up the layer list beside the canvas: a vertical RecyclerView with drag support through
     * ItemTouchHelper, fed by an EditLayerAdapter built over the StickerView's sticker list.
     */
    private void initLayerPanel() {
        layerIcon = (ImageView) findViewById(R.id.iv_layer);
        layerRecycler = (RecyclerView) findViewById(R.id.rv_layer);
        layerRecycler.setLayoutManager(new LinearLayoutManager(this));

        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                try {
                    List<Sticker> stickers = stickerView.getStickers();
                    Sticker source_sticker = stickers.get(from);
                    Sticker target_sticker = stickers.get(to);
                    stickerView.getStickers().set(from, source_sticker);
                    stickerView.getStickers().set(to, target_sticker);
                    stickerView.postInvalidate();
                } catch (Exception e) {

                }

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        };
        layerAdapter = new EditLayerAdapter(stickerView.getStickers());
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(layerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(layerRecycler);
        layerAdapter.enableDragItem(itemTouchHelper);
        layerAdapter.setOnItemDragListener(listener);
        layerRecycler.setAdapter(layerAdapter);

        layerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The layer icon toggles the list. With no stickers it shows a toast instead; on opening,
        // a notice bubble appears and a delayed runnable hides it 3000 ms later.
        layerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerView.getStickerCount() == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.layernotice0));
                    return;
                }
                if (!layerVisible) {
                    layerRecycler.setVisibility(View.VISIBLE);
                    layerVisible = true;
                    noticeBubble.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noticeBubble.setVisibility(View.GONE);
                        }
                    }, 3000);
                } else {
                    layerRecycler.setVisibility(View.INVISIBLE);
                    noticeBubble.setVisibility(View.GONE);
                    layerVisible = false;
                }

            }
        });
    }

    /**
     * Gives the row at position the selected background and every other row the normal one. Rows
     * with no bound view come back null from getViewByPosition and are skipped. Example: with
     * three stickers and position 1, rows 0 and 2 get edit_layer_0 and row 1 gets edit_layer_1.
     */
    private void refreshLayerBackground(int position) {
        List<Sticker> stickers = stickerView.getStickers();
        for (int i = 0; i < stickers.size(); i++) {
            View view = layerAdapter.getViewByPosition(layerRecycler, i, R.id.rl_layer);
            Drawable drawable;
            if (i == position) {
                drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.edit_layer_1);
            } else {
                drawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.edit_layer_0);
            }
            if (view != null && drawable != null) {
                view.setBackground(drawable);
            }
        }
    }

    /**
     * Shape resource id from the "imageid" extra for a blank design; 0 means no starting shape.
     */
    private int imageId = 0;

    /**
     * Decodes the raw resource stream as ARGB_8888, closes the stream, and wraps the bitmap for
     * this activity's resources; an error on close is only printed.
     */
    public BitmapDrawable loadBitmapDrawable(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream is = getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Places the template image from textModel.imageid, then adds the template text through
     * applyTextStyle.
     */
    private void loadInitialSticker() {
        DrawableSticker drawableSticker = new DrawableSticker(loadBitmapDrawable(textModel.imageid));
        // halfStickerWidth is half of drawableSticker.getWidth(), worked out with integer division,
        // so an odd value rounds down.
        halfStickerWidth = drawableSticker.getWidth() / 2;
        Log.i("sticker5", stickerView.getWidth() + "\t\t" + stickerView.getHeight());

        stickerView.addSticker(drawableSticker, textModel.textStyle);
        Log.i("sticker3", "width:" + drawableSticker.getCurrentWidth()
                + "\t\theight:" + drawableSticker.getCurrentHeight()
                + "\t\tscale:" + drawableSticker.getCurrentScale()
                + "\nmatrix:" + drawableSticker.getMatrix()
                + "\nx:" + drawableSticker.getCenterPoint().x
                + "\t\ty:" + drawableSticker.getCenterPoint().y
                + "\t\tdw:" + drawableSticker.getDrawable().getIntrinsicWidth()
                + "\t\tdh:" + drawableSticker.getDrawable().getIntrinsicHeight()
                + "\t\tMx:" + drawableSticker.getMappedCenterPoint().x
                + "\t\tMy:" + drawableSticker.getMappedCenterPoint().y);

        applyTextStyle(drawableSticker, logoType, positions);
    }

    /**
     * Builds the template text sticker from textModel: text, colour, font, size, then the
     * background colour. Any exception, such as a colour string Color.parseColor cannot read or a
     * font asset that does not exist, stops the remaining steps, so the background and the text
     * sticker may not be added.
     */
    private void applyTextStyle(DrawableSticker drawableSticker, int logoType, int positions) {
        textSticker = new TextSticker(this);
        textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textSticker.setText(textModel.textStr);
        try {
            textSticker.setTextColor(Color.parseColor(textModel.fontColor));

            // Only "fangzhengheiti" uses the upper-case .TTF extension; asset names must match the
            // file in assets exactly. The same name is stored on the sticker so a restore can load
            // it from assets again.
            if (textModel.fontname.equals("fangzhengheiti")) {
                textSticker.setTypeface(Typeface.createFromAsset(this.getAssets(), textModel.fontname + ".TTF"));
                textSticker.setTypefaceNameOrPath(textModel.fontname + ".TTF");
            } else {
                textSticker.setTypeface(Typeface.createFromAsset(this.getAssets(), textModel.fontname + ".ttf"));
                textSticker.setTypefaceNameOrPath(textModel.fontname + ".ttf");
            }

            //设置文字大小
            textSticker.setMaxTextSize(textModel.fontNumber);
            textSticker.resizeText();

            // Template backgrounds count as chosen, so saving skips the background prompt.
            backgroundImage.setBackground(new ColorDrawable(Color.parseColor(textModel.bgColor)));
            SPUtils.getInstance().put("isChoseOtherBg", true);
            stickerView.addSticker(textSticker, textModel.textStyle);


            // Type 5 templates at positions 3, 5, 13, 10 and 9 move the text and the image apart;
            // offsets are dp values times screen density. Example at density 3.0 for position 3:
            // the text moves 85 * 3 = 255 px right and the image -50 * 2 * 3 = -300 px, that is
            // 300 px left.
            if (logoType == 5) {
                switch (positions) {
                    case 3:
                    case 5:
                    case 13:
                        textSticker.getMatrix().postTranslate(ScreenUtils.getScreenDensity() * 85, 0);
                        drawableSticker.getMatrix().postTranslate(ScreenUtils.getScreenDensity() * (-50 * 2), 0);
                        stickerView.invalidate();
                        break;
                    case 10:
                        textSticker.getMatrix().postTranslate(ScreenUtils.getScreenDensity() * (-60), ScreenUtils.getScreenDensity() * 66);
                        drawableSticker.getMatrix().postTranslate(ScreenUtils.getScreenDensity() * 60, 0);
                        stickerView.invalidate();
                        break;
                    case 9:
                        textSticker.getMatrix().postTranslate(ScreenUtils.getScreenDensity() * (-48), 0);
                        drawableSticker.getMatrix().postTranslate(ScreenUtils.getScreenDensity() * 40, 0);
                        stickerView.invalidate();
                        break;
                    default:
                        break;
                }
            }

            // Type 6 templates at positions 0 and 10 move the text 33 dp down and position 9 moves
            // it 50 dp up; other positions keep the placement from addSticker.
            if (logoType == 6) {
                switch (positions) {
                    case 0:
                        textSticker.getMatrix().postTranslate(0, ScreenUtils.getScreenDensity() * 33);
                        stickerView.invalidate();
                        break;
                    case 9:
                        textSticker.getMatrix().postTranslate(0, ScreenUtils.getScreenDensity() * (-50));
                        stickerView.invalidate();
                        break;
                    case 10:
                        textSticker.getMatrix().postTranslate(0, ScreenUtils.getScreenDensity() * 33);
                        stickerView.invalidate();
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Write permission tested by checkStoragePermission and saveShareImage.
     */
    String[] writePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Key of the saved design to restore; empty by default and replaced from the "logoEditSign"
     * extra in initViews.
     */
    private String logoEditSign = "";

    /**
     * Save needs at least one sticker. A blank design without a chosen background asks first
     * through showSaveNotice; every other case saves directly.
     */
    private void bindSaveAndBack() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getStickerCount() == 0) {
                    ToastUtils.showShort(getString(R.string.nologo));
                    return;
                }
                if (isCreate && !SPUtils.getInstance().getBoolean("isChoseOtherBg", false)) {
                    showSaveNotice();
                } else {
                    saveLogo();
                }
            }

        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
    }

    /**
     * Asked before saving a blank design that still has the default background. OK clears the
     * image view's background to colour 0 and sets the StickerView background's alpha to 0, then
     * saves; cancel only closes.
     */
    private void showSaveNotice() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(getString(jiguang.chat.R.string.hint))
                .setMessage(R.string.bgsavenotice).setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                backgroundImage.setBackgroundColor(0);
                stickerView.getBackground().setAlpha(0);
                saveLogo();
            }
        }).setNegativeButton(getString(com.lafonapps.tencentad.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (noticeDialog != null)
                    noticeDialog.dismiss();
            }
        });

        noticeDialog = builder.create();
        noticeDialog.show();
    }

    /**
     * Clears Glide's memory cache and shows the busy dialog, then saves on a worker thread: the
     * sticker list goes to preferences first, then the rendered bitmap goes to a PNG file.
     */
    private void saveLogo() {
        Glide.get(MainActivity.this).clearMemory();
        showProgress(getResources().getString(R.string.baocuntupzhong));

        new Thread(new Runnable() {
            @Override
            public void run() {
                //保存设计
                saveStickersToPrefs();
                // 保存分享图片
                String imagePath = saveShareImage(stickerView.createBitmap());
                // An empty path means storage permission was missing. The progress dialog is then
                // closed and the permission asked for on the UI thread, so that save can be tapped
                // again once it is granted.
                if (!imagePath.equals("")) {

                    // The message moves the path back to the main thread, where case 1002 opens
                    // the preview.
                    Message m = new Message();
                    m.what = 1002;
                    m.obj = imagePath;
                    handler.sendMessage(m);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            checkStoragePermission();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Saves every sticker as JSON under "stickerBeanData". DrawableStickers are stored as PNG
     * bytes. Other stickers are cast to TextSticker and stored as text, colour, sizes and font name.
     * Every bean also gets alpha, matrix and the current background, so each bean holds a full copy
     * of the background.
     */
    private void saveStickersToPrefs() {
        try {
            List<Sticker> list = stickerView.getStickers();
            List<StickerBean> list2 = new ArrayList<StickerBean>();
            for (int i = 0; i < list.size(); i++) {
                Sticker drawableSticker = list.get(i);
                StickerBean bean = new StickerBean();
                drawableSticker.getCurrentWidth();
                drawableSticker.getCurrentHeight();
                drawableSticker.getCurrentScale();
                if (list.get(i) instanceof DrawableSticker) {
                    // PNG encoding keeps the drawable's transparency.
                    bean.setDrawableByte(ConvertUtils.drawable2Bytes(((DrawableSticker) list.get(i)).getDrawable(), Bitmap.CompressFormat.PNG));
                } else {
                    TextSticker textSticker = (TextSticker) list.get(i);
                    bean.setText(textSticker.getText());
                    bean.setTextColor(textSticker.getTextColor());
                    bean.setMinTextSizePixels(textSticker.getMinTextSizePixels());
                    // The maximum size is stored after px2sp, so the value restoreWork passes back
                    // to setMaxTextSize is in sp.
                    bean.setMaxTextSizePixels(ConvertUtils.px2sp(textSticker.getMaxTextSizePixels()));
                    bean.setTypefaceNameOrPath(textSticker.getTypefaceNameOrPath());
                }
                bean.setAlpha(drawableSticker.getAlpha());
                bean.setMatrixValues(drawableSticker.getMatrixValues());
                // The background is read and encoded again for every sticker. A ColorDrawable
                // stores only its colour; anything else stores bgColor 0 with PNG bytes, which is
                // how restoreWork tells the two cases apart.
                Drawable bgDrawable = backgroundImage.getBackground();
                if (bgDrawable instanceof ColorDrawable) {
                    bean.setBgColor(((ColorDrawable) bgDrawable).getColor());
                } else {
                    bean.setBgColor(0);
                    bean.setImageBgByte(ConvertUtils.drawable2Bytes(bgDrawable, Bitmap.CompressFormat.PNG));

                }
                list2.add(bean);
            }

            // Gson writes the whole list as one JSON array, so an empty canvas gives "[]". If any
            // step above throws, the exception is only logged and nothing is written.
            String stickerBeans = new Gson().toJson(list2);
            SPUtils.getInstance().put("stickerBeanData", stickerBeans);
        } catch (Exception e) {
            Log.i("sticker", "" + e);
        }
    }

    /**
     * Puts view into the tool container at full width, attaches the click listeners of both tool
     * rows again (setOnClickListener replaces earlier ones) and marks the matching tab.
     */
    public void showPanel(int index, View v) {
        Glide.get(MainActivity.this).clearMemory();
        itemGuideContainer.removeAllViews();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemGuideContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemGuideContainer.addView(v, params);

        bindImageTools();
        bindFontTools();
        selectTab(index);
    }

    /**
     * 选择当前要操作的item布局
     */
    private void bindGuideTabs() {
        // The image row is bound here for the first screen; later tab switches bind both rows
        // again through showPanel.
        bindImageTools();

        guidePicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(0, imageToolView);
                toolTitleText.setText(getResources().getString(R.string.sucaiku));
            }
        });

        guideTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(1, fontToolView);
                toolTitleText.setText(getResources().getString(R.string.tianjiawenzi));
            }
        });

        // The colour tab opens the background category panel (panel 1, style 0) rather than a tool
        // row.
        guideColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MainActivity.this).clearMemory();
                selectTab(2);
                showBackgroundPanel(1, 0);

            }
        });


    }

    /**
     * Index 0 selects the picture tab, 1 the text tab and 2 the colour tab; any other value leaves
     * all three unselected.
     */
    public void selectTab(int index) {
        guideColorIcon.setSelected(false);
        guidePicIcon.setSelected(false);
        guideTextIcon.setSelected(false);

        switch (index) {
            case 0:
                guidePicIcon.setSelected(true);
                break;
            case 1:
                guideTextIcon.setSelected(true);
                break;
            case 2:
                guideColorIcon.setSelected(true);
                break;
        }


    }

    /**
     * type 0 edits the selected TextSticker and any other type adds a new one. Confirm and cancel
     * both close panelDialog; empty input shows a toast and changes nothing.
     */
    public void showTextInputDialog(final int type) {
        Glide.get(MainActivity.this).clearMemory();
        View view2 = LayoutInflater.from(this).inflate(R.layout.item_textchange, null);
        final EditText input;
        final ImageView cancle;
        ImageView sure;
        input = (EditText) view2.findViewById(R.id.et_main_text);
        cancle = (ImageView) view2.findViewById(R.id.tv_textchange_cancle);
        sure = (ImageView) view2.findViewById(R.id.tv_text_sure);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(MainActivity.this, "text_edit_Inputbox_cancel", "编辑界面-Tab栏-文字Tab-添加文字按钮-输入框取消按钮", 1);
                panelDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(MainActivity.this, "text_edit_Inputbox_ok", "编辑界面-Tab栏-文字Tab-添加文字按钮-输入框确定按钮", 1);
                if (input.getText() != null && !input.getText().toString().isEmpty() && input.getText().toString().length() > 0) {
                    // type 0 replaces the text of the current sticker, with spaces trimmed. It is
                    // opened from the selection callback only when the current sticker is not a
                    // DrawableSticker.
                    if (type == 0) {
                        TextSticker text1 = ((TextSticker) stickerView.getCurrentSticker());
                        text1.setText(input.getText().toString().trim());
                        text1.resizeText();
                        stickerView.invalidate();
                    } else {
                        // New text starts centred and black in the fangzhengkaiti.ttf asset with
                        // maximum size 35; the font name is stored on the sticker for saving and
                        // restoring.
                        TextSticker textSticker = new TextSticker(MainActivity.this);
                        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        textSticker.setText(input.getText().toString());
                        textSticker.setTextColor(Color.BLACK);
                        textSticker.setTypeface(Typeface.createFromAsset(MainActivity.this.getAssets(), "fangzhengkaiti.ttf"));
                        textSticker.setTypefaceNameOrPath("fangzhengkaiti.ttf");
                        textSticker.setMaxTextSize(35.0F);
                        textSticker.resizeText();
                        // Template screens add text with textModel.textStyle; other screens use
                        // addSticker(sticker, true).
                        if (textModel != null) {
                            stickerView.addSticker(textSticker, textModel.textStyle);
                        } else {
                            stickerView.addSticker(textSticker, true);
                        }

                    }
                } else {
                    Toast.makeText(MainActivity.this, "输入为空", Toast.LENGTH_SHORT).show();
                }
                panelDialog.dismiss();
            }
        });

        showPanelDialog(view2, 2);

    }

    /**
     * Rebuilds typefaceItems with one TFBean per preview image in LogoResources.typefaceImages,
     * every indicator hidden and no download running. The first 10 are local fonts without a VIP
     * badge; later ones show the badge unless the user is VIP. Example: with 15 images, items 10
     * to 14 show the badge for a non-VIP user.
     */
    private void loadTypefaceList() {

        if (typefaceItems == null) {
            typefaceItems = new ArrayList<TFBean>();
        } else {
            typefaceItems.clear();
        }
        int[] typefaceImages = LogoResources.typefaceImages;
        for (int i = 0; i < typefaceImages.length; i++) {
            TFBean bean = new TFBean();
            bean.setImgid(typefaceImages[i]);
            bean.setDownload(false);
            bean.setDownLoadingHidden(true);
            bean.setLoadingHidden(true);
            bean.setRingHidden(true);
            if (i < 10) {
                bean.setVipImageHidden(true);
            } else {
                if (VipUtils.isVip((Context) MainActivity.this)) {
                    bean.setVipImageHidden(true);
                } else {
                    bean.setVipImageHidden(false);
                }

            }
            typefaceItems.add(bean);
        }

    }

    /**
     * 字体Tab的工具事件绑定
     */
    private void bindFontTools() {

        fontStyleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//字体

                loadTypefaceList();
                showTypefacePanel();

            }
        });
        // Alignment panel: the left, right and centre buttons apply at once; confirm only closes,
        // and cancel restores the alignment captured when the panel opened. Without a selected
        // TextSticker, cancel only closes and the alignment buttons change nothing.
        fontAlignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MainActivity.this).clearMemory();
                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.font_align_item, null);
                final LinearLayout ly, ry, cl, cancel, sure;
                ly = (LinearLayout) view.findViewById(R.id.iv_align_left);
                ry = (LinearLayout) view.findViewById(R.id.iv_align_right);
                cl = (LinearLayout) view.findViewById(R.id.iv_align_center);
                cancel = (LinearLayout) view.findViewById(R.id.iv_main_align_cancle);
                sure = (LinearLayout) view.findViewById(R.id.iv_main_align_confirm);
                if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
                    final Layout.Alignment al = ((TextSticker) stickerView.getCurrentSticker()).getTextAlign();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(al);
                            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                            stickerView.invalidate();
                            panelDialog.dismiss();

                            StatService.onEvent(MainActivity.this, "text_edit_direction_cancel", "编辑界面-Tab栏-文字Tab-方位按钮_取消按钮", 1);
                        }
                    });

                } else {
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            panelDialog.dismiss();
                            StatService.onEvent(MainActivity.this, "text_edit_direction_cancel", "编辑界面-Tab栏-文字Tab-方位按钮_取消按钮", 1);
                        }
                    });

                }
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        panelDialog.dismiss();
                        StatService.onEvent(MainActivity.this, "text_edit_direction_ok", "编辑界面-Tab栏-文字Tab-方位按钮_确定按钮", 1);
                    }
                });

                // ALIGN_NORMAL places left-to-right text at the left and ALIGN_OPPOSITE at the
                // right.
                ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.onEvent(MainActivity.this, "text_edit_direction_leftside", "编辑界面-Tab栏-文字Tab-方位按钮_居左按钮", 1);
                        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
                            ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                            stickerView.invalidate();

                        }

                    }
                });
                ry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.onEvent(MainActivity.this, "text_edit_direction_rightside", "编辑界面-Tab栏-文字Tab-方位按钮__居右按钮", 1);
                        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
                            ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                            stickerView.invalidate();

                        }

                    }
                });
                cl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.onEvent(MainActivity.this, "text_edit_direction_middle", "编辑界面-Tab栏-文字Tab-方位按钮_居中按钮", 1);
                        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
                            ((TextSticker) stickerView.getCurrentSticker()).setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                            stickerView.invalidate();

                        }

                    }
                });

                showPanelDialog(view, 2);
            }
        });


        // The add-text button opens the input dialog in add mode, type 1.
        fontToolView.findViewById(R.id.ll_main_font_addFont).setOnClickListener(new View.OnClickListener() {//添加文字
            @Override
            public void onClick(View v) {
                showTextInputDialog(1);

            }
        });

        //字体颜色切换
        fontColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
                Glide.get(MainActivity.this).clearMemory();
                // The colour panel opens only when a TextSticker is selected.
                if (stickerView.getCurrentSticker() instanceof TextSticker)
                    showFontColorPanel();

                else {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.font_color_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //字体透明度
        fontAlphaLayout.setOnClickListener(new View.OnClickListener() {
            // Text transparency panel; its flow matches the image alpha panel but works only on a
            // selected TextSticker.
            @Override
            public void onClick(View v) {//字体透明度

                Glide.get(MainActivity.this).clearMemory();
                View view2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.alpha_seekbar, null);
                final SeekBar seekBar;
                final LinearLayout cancel, sure;

                seekBar = (SeekBar) view2.findViewById(R.id.sb_main_changeAlpha);
                cancel = (LinearLayout) view2.findViewById(R.id.ll_seek_cancle);
                sure = (LinearLayout) view2.findViewById(R.id.ll_seek_sure);
                if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {

                    // Alpha 0-255 becomes progress 0-100 by integer division: alpha 128 gives
                    // 12800 / 255 = 50. The tag keeps the exact starting alpha so cancel can put
                    // it back.
                    seekBar.setProgress(stickerView.getCurrentSticker().getAlpha() * 100 / 255);
                    seekBar.setTag(stickerView.getCurrentSticker().getAlpha());

                    cancel.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.onEvent(MainActivity.this, "text_edit_ty_cancel", "编辑界面-Tab栏-文字Tab-透明度按钮-透明度取消按钮", 1);
                            int defalt = (int) seekBar.getTag();
                            ((TextSticker) stickerView.getCurrentSticker()).setAlpha(defalt);
                            stickerView.invalidate();
                            panelDialog.dismiss();

                        }
                    });
                    sure.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.onEvent(MainActivity.this, "text_edit_ty_ok", "编辑界面-Tab栏-文字Tab-透明度按钮-透明度确定按钮", 1);
                            panelDialog.dismiss();
                        }
                    });
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                            StatService.onEvent(MainActivity.this, "text_edit_ty_sliding", "编辑界面-Tab栏-文字Tab-透明度按钮-透明度滑动按钮", 1);
                            // Progress goes back with i * 255 / 100, so 50 becomes 127; after
                            // moving the bar, alpha can land one step away from the starting
                            // value.
                            stickerView.getCurrentSticker().setAlpha(i * 255 / 100);
                            stickerView.invalidate();
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                } else {
                    // With no TextSticker selected, confirm shows a hint and both buttons close
                    // the panel.
                    cancel.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            panelDialog.dismiss();
                        }
                    });
                    sure.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.font_transp_hint), Toast
                                    .LENGTH_SHORT).show();
                            panelDialog.dismiss();
                        }
                    });
                }


                showPanelDialog(view2, 2);
            }
        });
    }

    /**
     * 图片Tab的工具事件绑定
     */
    public void bindImageTools() {
        // Attaches the listeners for add-shape, recolour, transparency, album and sketch.
        Glide.get(MainActivity.this).clearMemory();

        // 添加图片
        addImageLayout.setOnClickListener(new View.OnClickListener() {
            // Opens ImagePictureActivity with request 1; onActivityResult adds the chosen shape.
            @Override
            public void onClick(View v) {
                add(v);
                Glide.get(MainActivity.this).clearMemory();
            }
        });

        //添加照片
        addColorLayout.setOnClickListener(new View.OnClickListener() {
            // Recolour panel for a selected DrawableSticker. The RGB values reset to 0 and the
            // current drawable is kept as originalDrawable for tintBitmap. The three bars report
            // to this activity's onProgressChanged and onStopTrackingTouch, and style 1 gives the
            // default 150 dp panel height.
            @Override
            public void onClick(View arg0) {
                redValue = 0;
                greenValue = 0;
                blueValue = 0;
                if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    // Nothing opens when the current sticker's isNotEditable() is true. The same
                    // test in the selection callback dims this button for those stickers.
                    if (!stickerView.getCurrentSticker().isNotEditable()) {
                        originalDrawable = stickerView.getCurrentSticker().getDrawable();
                        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.imagecolor_view, null);
                        final SeekBar seekBarRed, seekBarGreen, seekBarBlue;
                        seekBarRed = (SeekBar) view.findViewById(R.id.sb_main_changeR);
                        seekBarGreen = (SeekBar) view.findViewById(R.id.sb_main_changeG);
                        seekBarBlue = (SeekBar) view.findViewById(R.id.sb_main_changeB);
                        progressRText = (TextView) view.findViewById(R.id.progressR);
                        progressGText = (TextView) view.findViewById(R.id.progressG);
                        progressBText = (TextView) view.findViewById(R.id.progressB);
                        seekBarRed.setOnSeekBarChangeListener(MainActivity.this);
                        seekBarGreen.setOnSeekBarChangeListener(MainActivity.this);
                        seekBarBlue.setOnSeekBarChangeListener(MainActivity.this);
                        showPanelDialog(view, 1);
                    }

                } else {
                    Toast.makeText(MainActivity.this, "请选中一张图片", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //添加透明度
        addAlphaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Glide.get(MainActivity.this).clearMemory();
                View view2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.alpha_seekbar, null);
                final SeekBar seekBar;
                final LinearLayout cancel, sure;

                seekBar = (SeekBar) view2.findViewById(R.id.sb_main_changeAlpha);
                cancel = (LinearLayout) view2.findViewById(R.id.ll_seek_cancle);
                sure = (LinearLayout) view2.findViewById(R.id.ll_seek_sure);

                if (stickerView.getCurrentSticker() != null && (stickerView.getCurrentSticker() instanceof DrawableSticker)) {

                    // Same mapping as the text alpha panel: alpha 255 gives progress 100, and
                    // progress p sets alpha p * 255 / 100.
                    seekBar.setProgress(stickerView.getCurrentSticker().getAlpha() * 100 / 255);
                    seekBar.setTag(stickerView.getCurrentSticker().getAlpha());
                    cancel.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int defalt = (int) seekBar.getTag();
                            stickerView.getCurrentSticker().setAlpha(defalt);
                            stickerView.invalidate();
                            panelDialog.dismiss();

                            StatService.onEvent(MainActivity.this, "picture_transparency_cancel", "编辑界面-Tab栏-图片Tab-透明度按钮-透明度取消按钮", 1);
                        }
                    });
                    sure.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.onEvent(MainActivity.this, "picture_transparency_ok", "编辑界面-Tab栏-图片Tab-透明度按钮-透明度确定按钮", 1);
                            panelDialog.dismiss();
                        }
                    });
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int pro, boolean fro) {

                            StatService.onEvent(MainActivity.this, "picture_transparency_sliding", "编辑界面-Tab栏-图片Tab-透明度按钮-透明度滑动条", 1);
                            stickerView.getCurrentSticker().setAlpha(pro * 255 / 100);
                            stickerView.invalidate();
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                } else {
                    cancel.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            panelDialog.dismiss();
                        }
                    });
                    sure.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.pic_transp_hint), Toast.LENGTH_SHORT)
                                    .show();
                            panelDialog.dismiss();
                        }
                    });
                }

                showPanelDialog(view2, 2);
            }
        });

        // 背景相册
        addAlbumLayout.setOnClickListener(new View.OnClickListener() {
            // The album button adds a photo as a sticker (isbg false), while item 0 of the
            // background panel picks a background (isbg true).
            @Override
            public void onClick(View view) {

                pickBackgroundImage(false);

            }
        });
        // 背景手绘
        sketchLayout.setOnClickListener(new View.OnClickListener() {
            // Sketching needs both storage permissions; without them it only requests them with
            // code 10001. VIP users go straight to PaintMainActivity with request 508.
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission
                        .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                            .permission.READ_EXTERNAL_STORAGE}, 10001);
                } else {
                    if (VipUtils.isVip((Context) MainActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, PaintMainActivity.class);
                        startActivityForResult(intent, 508);
                    } else {
                        // Non-VIP users get one free sketch: "ishuitufirst" is false the first
                        // time, the painter opens and the flag becomes true; later taps show the
                        // VIP dialog.
                        if ((Boolean) SpUtils.get(MainActivity.this, "ishuitufirst", false)) {
                            showVipDialog();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(MainActivity.this, PaintMainActivity.class);
                            startActivityForResult(intent, 508);
                            SpUtils.put(MainActivity.this, "ishuitufirst", true);
                        }
                    }

                }
            }
        });
    }

    /**
     * Stores the target in "isbg" before opening the gallery because takeSuccess reads it back to
     * choose between background and sticker. Without both storage permissions it only requests
     * them.
     */
    private void pickBackgroundImage(boolean isbg) {
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission
                .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                    .READ_EXTERNAL_STORAGE}, 10001);
        } else {
            SPUtils.getInstance().put("isbg", isbg);
            takePhoto.onPickFromGalleryWithCrop(createTempImageUri(), cropOptions);
        }
    }

    /**
     * Prompt for non-VIP users. The restore row is hidden when "isLogin" is true in "user_info";
     * tapping it sets "maybeVip" and asks PayManager to restore. Cancel closes; confirm opens
     * DingyuezhifubaoActivity.
     */
    private void showVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View myView = LayoutInflater.from(this).inflate(R.layout.huitudialogitem_1, null);
        builder.setView(myView);
        Button syj, kjj;
        RelativeLayout rl_hasvip;
        syj = (Button) myView.findViewById(R.id.btn_quxiao);
        kjj = (Button) myView.findViewById(R.id.btn_queding);
        rl_hasvip = (RelativeLayout) myView.findViewById(R.id.rl_hasvip);
        boolean islogin = SPUtils.getInstance("user_info").getBoolean("isLogin", false);
        if (islogin)
            rl_hasvip.setVisibility(View.GONE);

        rl_hasvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance("user_info").put("maybeVip", true);
                vipDialog.dismiss();
                PayManager.getInstance().restoreVip(MainActivity.this);
            }
        });

        syj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipDialog.dismiss();
            }
        });
        kjj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, DingyuezhifubaoActivity.class);
                startActivity(intent);
                vipDialog.dismiss();
            }
        });
        vipDialog = builder.create();
        vipDialog.show();

    }

    /**
     * panel 1 lists the background categories with labels; any other panel lists the items of
     * category style with a back arrow that returns to the categories. Both use the shared panel
     * dialog, so each step replaces the one before it.
     */
    public void showBackgroundPanel(final int panel, final int style) {
        View view = LayoutInflater.from(this).inflate(R.layout.bg_item, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rl_bgtype);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ImageView bb = (ImageView) view.findViewById(R.id.im_bgback);

        if (panel == 1) {
            bb.setVisibility(View.GONE);
            bgNames = LogoResources.backgroundTextIds;
            bgResIds = LogoResources.colorCategoryIcons;
        } else {
            bb.setVisibility(View.VISIBLE);
            bb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBackgroundPanel(1, 0);
                }
            });
            bgNames = null;

            // Styles 1 to 7 each pick one resource array; any other style keeps bgResIds from the
            // previous panel.
            switch (style) {
                case 1:
                    bgResIds = LogoResources.backgroundColorIds;
                    break;
                case 2:
                    bgResIds = LogoResources.wenliImages;
                    break;
                case 3:
                    bgResIds = LogoResources.jianbianImages;
                    break;
                case 4:
                    bgResIds = LogoResources.shuicaiImages;
                    break;
                case 5:
                    bgResIds = LogoResources.muwenImages;
                    break;
                case 6:
                    bgResIds = LogoResources.dreamImages;
                    break;
                case 7:
                    bgResIds = LogoResources.tuijianImages;
                    break;
            }
        }

        BackgroundAdapter adapter = new BackgroundAdapter(this, bgResIds, bgNames);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int pos) {
                // In the category list, item 0 opens the gallery for a background. Items above 4
                // send non-VIP users to BgVipActivity with the position; other items open that
                // category, passing pos as style. Example: pos 3 opens style 3, jianbianImages.
                if (panel == 1) {
                    // 第一个为相册选取背景
                    if (pos == 0) {
                        pickBackgroundImage(true);
                    } else {
                        // 大于4，更换VIP弹窗界面
                        if (pos > 4 && !VipUtils.isVip((Context) MainActivity.this)) {
                            Intent intent = new Intent(MainActivity.this, BgVipActivity.class);
                            intent.putExtra("position", pos);
                            ActivityUtils.startActivity(intent);
                        } else {
                            showBackgroundPanel(2, pos);
                        }
                    }
                } else {
                    // Any item chosen inside a category marks the background as chosen. Style 1
                    // uses the colour resource at pos as a solid colour; other styles use the
                    // image resource at pos and set the StickerView to white.
                    SPUtils.getInstance().put("isChoseOtherBg", true);
                    if (style == 1) {
                        int color = getResources().getColor(LogoResources.backgroundColorIds[pos]);
                        ColorDrawable cd = new ColorDrawable(color);
                        backgroundImage.setBackground(cd);

                    } else {
                        backgroundImage.setVisibility(View.VISIBLE);
                        stickerView.setBackgroundColor(Color.WHITE);
                        backgroundImage.setBackground(ContextCompat.getDrawable(MainActivity.this, bgResIds[pos]));
                    }
                }
            }
        });

        showPanelDialog(view, 2);
    }

    /**
     * Joins the denied permission names, each followed by a newline, then deletes the last
     * character: A and B give "A", newline, "B". Request 1, the storage request, also shows the
     * first denied name. When any permission was denied with "don't ask again", an
     * AppSettingsDialog offers to open the app's settings page.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        StringBuffer permissionNames = new StringBuffer();
        for (String perm : perms) {
            permissionNames.append(perm);
            permissionNames.append("\n");
        }
        permissionNames.replace(permissionNames.length() - 1, permissionNames.length(), "");
        switch (requestCode) {
            case 1:
                Toast.makeText(this, "已拒绝权限" + perms.get(0), Toast.LENGTH_SHORT).show();
                break;
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "已拒绝权限" + permissionNames + "不再询问", Toast.LENGTH_SHORT).show();
            // 不再询问权限时，引导用户打开应用设置
            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + permissionNames + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton(getResources().getString(R.string.shi))
                    .setNegativeButton(getResources().getString(R.string.fou))
                    .build()
                    .show();

        }
    }

    /**
     * Only request 1 shows a confirmation toast, and only on Lollipop or later.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.showShort("已成功获取存储权限");
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handed to the permission library, which then calls onPermissionsDenied or
        // onPermissionsGranted on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果交给 EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returns true only when write permission is already granted. Otherwise it starts a request
     * with code 1, which is handled by onPermissionsDenied and
     * onPermissionsGranted above.
     */
    public boolean checkStoragePermission() {
        if (!EasyPermissions.hasPermissions(this, writePermissions)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.qingyunxuquanxian), 1, writePermissions);
            return false;
        }
        return true;
    }

    /**
     * 显示字体样式选择界面
     */
    public void showTypefacePanel() {
        // Builds the horizontal font picker over typefaceItems, which loadTypefaceList filled just
        // before. A tap first needs write permission, then applies a local font by index or, for
        // an online font, checks VIP status and downloads it.
        View view = LayoutInflater.from(this).inflate(R.layout.typeface_item, null);
        typefaceRecycler = (RecyclerView) view.findViewById(R.id.rl_typeface);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typefaceRecycler.setLayoutManager(mLayoutManager);
        typefaceAdapter = new TypefaceAdapter(this);
        typefaceAdapter.setData(typefaceItems);
        typefaceRecycler.setAdapter(typefaceAdapter);
        typefaceAdapter.setOnTypefaceClickListener(new TypefaceAdapter.OnTypefaceClickListener() {
            @Override
            public void onTypefaceClick(int position) {
                if (!checkStoragePermission()) {
                    return;
                }

                TFBean bean = typefaceItems.get(position);
                if (position < 10) {
                    // 前十个为本地资源
                    // A font that is still loading ignores the tap.
                    if (position >= typefaces.size()) {
                        return;
                    }
                    // The tapped row shows the selection ring and every other row hides it.
                    for (int i = 0; i < typefaceItems.size(); i++) {
                        TFBean bean1 = typefaceItems.get(i);
                        if (i == position) {
                            bean1.setRingHidden(false);
                        } else {
                            bean1.setRingHidden(true);
                        }
                    }
                    typefaceAdapter.setData(typefaceItems);
                    typefaceAdapter.notifyDataSetChanged();
                    applyTypeface(typefaces.get(position), typefaceNames.get(position));
                } else {
                    // 剩下的为在线资源，需下载
                    if (VipUtils.isVip((Context) MainActivity.this)) {//用户是会员，可以用
                        // A row whose download flag is set answers taps with a toast; onSubscribe
                        // sets the flag and the success, failure and error paths clear it.
                        if (bean.isDownload()) {//正在下载中
                            ToastUtils.showShort("当前字体正在下载中...请稍后");
                        } else {

                            for (int i = 0; i < typefaceItems.size(); i++) {
                                TFBean bean1 = typefaceItems.get(i);
                                if (i == position) {
                                    bean1.setRingHidden(false);
                                } else {
                                    bean1.setRingHidden(true);
                                }
                            }
                            typefaceAdapter.setData(typefaceItems);
                            typefaceAdapter.notifyDataSetChanged();
                            downloadTypeface(position);
                        }
                    } else {//用户不是会员，不可以用
                        // Non-VIP users get a toast and the pay page.
                        ToastUtils.showShort(getString(R.string.typefacpay));
                        PayManager.getInstance().showPayPage(MainActivity.this);
                    }
                }
            }
        });
        showPanelDialog(view, 2);
    }

    /**
     * Downloads the online font for position, or reuses the saved file when it is complete;
     * without a connection it only shows a toast. File names count from position 10: nameCount =
     * position - 9, so position 10 is "1.ttf" and position 17 is "8.otf", the only .otf.
     */
    private void downloadTypeface(final int position) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.toast6));
            return;
        }
        // 根据position确定下载请求
        String fileName;
        int nameCount = position - 9;
        if (position == 17) {
            fileName = nameCount + ".otf";
        } else {
            fileName = nameCount + ".ttf";
        }

        // Fonts go under LogoDesign/TypeFace on external storage, or in the app's external
        // Downloads directory on Android Q and later; the folder is created when it does not
        // exist.
        String save_key = Environment.getExternalStorageDirectory() + File.separator + "LogoDesign" + File.separator + "TypeFace" + File.separator;
        if (AppUtils.isAndroidQOrLater()) {
            save_key = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "LogoDesign" + File.separator + "TypeFace" + File.separator;
        }
        final File saveDirFile = new File(save_key);
        if (!saveDirFile.exists()) {
            saveDirFile.mkdirs();
        }

        final File saveFile = new File(saveDirFile, fileName);

        final TFBean bean = typefaceItems.get(position);

        try {
            // A saved file whose length equals LogoResources.fontFileSizes[nameCount - 1] counts
            // as complete and is applied at once. A file of any other length is emptied and
            // downloaded again; a fresh download first creates an empty file.
            if (!saveFile.exists()) {//文件不存在
                saveFile.createNewFile();
            } else {//文件存在
                long mFileSize = saveFile.length();

                Log.d("http", "mFileSize:" + mFileSize);

                if (mFileSize == LogoResources.fontFileSizes[nameCount - 1]) {//文件下载完成，直接使用
                    bean.setDownload(false);
                    applyTypeface(Typeface.createFromFile(saveFile), saveFile.getPath());
                    return;
                }

                FileWriter writer = new FileWriter(saveFile);
                // 清空文件内容
                writer.write("");
                writer.flush();
                writer.close();
            }
            // Requests fileName from typefaceBaseUrl through DownloadService with the library's
            // applySchedulers transformer. onNext receives the ResponseBody and hands it to
            // handleResponse.
            RetrofitClient.getInstance().create(DownloadService.class, LogoResources.typefaceBaseUrl)
                    .downloadFile(fileName)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            handleResponse(body);
                        }

                        // Marks the row as downloading and sets its download flag as soon as the
                        // request is subscribed.
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            Log.i("http", "onSubscribe");
                            TFBean bean = typefaceItems.get(position);
                            bean.setDownLoadingHidden(false);
                            bean.setLoadingHidden(true);
                            bean.setDownload(true);
                            typefaceAdapter.setData(typefaceItems);
                            typefaceAdapter.notifyItemChanged(position);
                            ToastUtils.showShort(getString(R.string.laodtf));
                        }

                        // Writes the body on downloadThread through writeResponseToFile; its
                        // callbacks run on that thread and post each row update to the UI thread.
                        public void handleResponse(final ResponseBody body) {
                            Log.i("http", "onNext");
                            downloadThread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    writeResponseToFile(body, saveFile, new TaskCallback() {
                                        @Override
                                        public void onStart() {
                                            Log.i("http", "onStart");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    TFBean bean = typefaceItems.get(position);
                                                    bean.setLoadingHidden(false);
                                                    bean.setDownLoadingHidden(true);
                                                    bean.setProgress(0 + "");
                                                    typefaceAdapter.setData(typefaceItems);
                                                    typefaceAdapter.notifyItemChanged(position);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onProgress(final int progress) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    TFBean bean = typefaceItems.get(position);
                                                    bean.setLoadingHidden(false);
                                                    bean.setDownLoadingHidden(true);
                                                    bean.setProgress(progress + "%");
                                                    typefaceAdapter.setData(typefaceItems);
                                                    typefaceAdapter.notifyItemChanged(position);
                                                }
                                            });

                                        }

                                        // At 100 percent the row indicators are reset, the file is
                                        // loaded as a Typeface and applied to the selected text; a
                                        // load error shows a retry toast.
                                        @Override
                                        public void onSuccess(final String path) {
                                            Log.i("http", "onFinish" + path);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    TFBean bean = typefaceItems.get(position);
                                                    bean.setLoadingHidden(true);
                                                    bean.setDownload(false);
                                                    bean.setDownLoadingHidden(true);
                                                    typefaceAdapter.setData(typefaceItems);
                                                    typefaceAdapter.notifyItemChanged(position);
                                                    ToastUtils.showShort(getString(R.string.laodtfsuccess));
                                                    //下载成功，开始转化字体提供使用
                                                    try {
                                                        Typeface typeface = Typeface.createFromFile(saveFile);
                                                        applyTypeface(typeface, saveFile.getPath());
                                                    } catch (Exception e) {
                                                        ToastUtils.showShort("下载失败,请重试");
                                                    }

                                                }
                                            });


                                        }

                                        // Write failures here and network errors in onError both
                                        // reset the row and clear the download flag so the font
                                        // can be tapped again.
                                        @Override
                                        public void onFailure(final String erro) {
                                            Log.i("http", "onFailure" + erro);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    TFBean bean = typefaceItems.get(position);
                                                    bean.setLoadingHidden(true);
                                                    bean.setDownload(false);
                                                    bean.setDownLoadingHidden(true);
                                                    typefaceAdapter.setData(typefaceItems);
                                                    typefaceAdapter.notifyItemChanged(position);
                                                    ToastUtils.showShort(getString(R.string.laodtffail));
                                                }
                                            });


                                        }
                                    });
                                }
                            };

                            downloadThread.start();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("http", "onError" + e.getMessage());
                            TFBean bean = typefaceItems.get(position);
                            bean.setLoadingHidden(true);
                            bean.setDownload(false);
                            bean.setDownLoadingHidden(true);
                            typefaceAdapter.setData(typefaceItems);
                            typefaceAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onComplete() {
                            Log.i("http", "onComplete");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies typeface to the selected TextSticker and records path, an asset name or a file path,
     * so saving keeps the font and restoring can find it. Without a selected TextSticker a toast
     * is shown.
     */
    private void applyTypeface(Typeface typeface, String path) {
        if (stickerView != null) {
            // 判断当前是否选中文字
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                ((TextSticker) stickerView.getCurrentSticker()).setTypeface(typeface);
                ((TextSticker) stickerView.getCurrentSticker()).setTypefaceNameOrPath(path);
                stickerView.invalidate();
            } else {
                ToastUtils.showShort(getString(R.string.typefacenotice));
            }
        }
    }

    /**
     * Streams body into saveFile in 1024-byte chunks, calling onStart first, onProgress after each
     * chunk and onSuccess when progress reaches 100. FileNotFoundException and IOException become
     * onFailure with a message; both streams are closed in finally.
     */
    public void writeResponseToFile(ResponseBody body, File saveFile, TaskCallback callback) {
        Log.d("TAG", "writeFileSDcard");
        callback.onStart();

        InputStream inputStream = body.byteStream();
        long totalLength = body.contentLength();
        Log.i("http", "totalLength:" + totalLength);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(saveFile);
            byte[] buffer = new byte[1024];
            int len = 0;
            long currentProgress = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                currentProgress += len;
                // Whole percentage of bytes written: for a 2048-byte body, 1024 bytes give 50 and
                // 2048 give 100, which calls onSuccess.
                int progress = (int) ((currentProgress * 100) / totalLength);
                callback.onProgress(progress);
                if (progress == 100) {
                    callback.onSuccess(saveFile.getAbsolutePath());
                }
            }


        } catch (FileNotFoundException e) {
            callback.onFailure("未找到文件！");
            e.printStackTrace();
        } catch (IOException e) {
            callback.onFailure("IO错误！");
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One TFBean per row of the font panel, holding its preview image and its VIP, ring, loading
     * and download flags; loadTypefaceList rebuilds it.
     */
    public List<TFBean> typefaceItems;

    /**
     * 显示字体颜色选择界面
     */
    public void showFontColorPanel() {
        View view = LayoutInflater.from(this).inflate(R.layout.fontcolor_item, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.font_recycler);
        // Seven colours per row. Cell n sets the text colour to shapeColorOrder entry n, so the
        // adapter's images must follow that order and stay within its 21 entries.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        FontColorAdapter mAdapter1 = new FontColorAdapter(this, LogoResources.colorAndYuanImages);
        mRecyclerView.setAdapter(mAdapter1);
        mAdapter1.setOnColorClickListener(new FontColorAdapter.OnColorClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The current sticker is cast to TextSticker without a check. This panel is opened only
                // after fontColorLayout has confirmed that type.
                StatService.onEvent(MainActivity.this, "text_edit_colour", "编辑界面-Tab栏-文字Tab-颜色按钮-颜色", 1);

                ((TextSticker) stickerView.getCurrentSticker()).setTextColor(getResources().getColor(shapeColorOrder.get(position)));
                stickerView.invalidate();

            }
        });
        showPanelDialog(view, 3);
    }

    /**
     * Used by the add-image button; request code 1 is handled in onActivityResult.
     */
    public void add(View view) {
        Intent intent = new Intent(MainActivity.this, ImagePictureActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Handles request 150 (gallery image by content URI), 508 (sketch result), 1300 (VIP check)
     * and 1 (shape picker). Requests 150, 508 and 1300 are checked before the extras test; request
     * 1 needs extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Glide.get(MainActivity.this).clearMemory();

        // Looks up the file path through the DATA column of the returned URI, then "isbg" chooses
        // background or sticker as in takeSuccess. Any exception is only printed.
        if (requestCode == 150) {
            try {
                Uri imageFilePath = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageFilePath, filePathColumn, null, null, null);
                cursor.moveToFirst();
                String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                if (SPUtils.getInstance().getBoolean("isbg", false)) {
                    backgroundImage.setVisibility(View.VISIBLE);
                    Glide.with(MainActivity.this).load(picturePath).centerCrop().into(backgroundImage);
                    SPUtils.getInstance().put("isChoseOtherBg", true);
                } else {
                    Bitmap bitmap1 = BitmapFactory.decodeFile(picturePath);
                    BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap1);
                    DrawableSticker bds1 = new DrawableSticker(bd);
                    bds1.notEditable = true;
                    stickerView.addSticker(bds1, true);
                    addColorLayout.setAlpha(0.4f);
                    addColorLayout.setClickable(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 508) {
            // The painter's result must carry "save" set to true; the drawing is then read from
            // drawphoto/huitu.png under the app's external Pictures directory on Q and later, or
            // under the external storage root before.
            if (data != null && data.getExtras().getBoolean("save")) {
                File file = null;
                if (AppUtils.isAndroidQOrLater()) {
                    file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/drawphoto/huitu.png");
                } else {
                    file = new File(Environment.getExternalStorageDirectory() + "/drawphoto/huitu.png");
                }


                // If that file does not exist a toast appears and no worker starts.
                if (file.exists()) {
                    // 读取图片
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

                    // 开启线程进行生成操作
                    showProgress("生成图片中...");
                    // Near-white pixels become transparent on a worker thread; message 1100 then
                    // adds the result as a sticker on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 生成Bitmap
                            generatedBitmap = invertWhiteToTransparent(bitmap);

                            // 发送数据
                            handler.sendEmptyMessage(1100);
                        }
                    }).start();

                } else {
                    Toast.makeText(MainActivity.this, "读取图片失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Hides the lock once the user comes back from request 1300 as a VIP.
        if (requestCode == 1300 && VipUtils.isVip((Context) MainActivity.this)) {
            lockIcon.setVisibility(View.GONE);
        }

        // Returning here when there are no extras keeps the request 1 branch from reading a null
        // bundle.
        if (null == data || null == data.getExtras()) {
            return;
        }
        Bundle bundle = data.getExtras();
        // The shape picker returns resultCode 1 with "imageid" and "isPureColor"; the colour
        // button is enabled again because shapes can be recoloured.
        if (requestCode == 1) {//添加图片
            switch (resultCode) {
                case 1:
                    addColorLayout.setAlpha(1f);
                    addColorLayout.setClickable(true);
                    addDrawableSticker(loadBitmapDrawable(bundle.getInt("imageid")));
                    isPureColor = bundle.getInt("isPureColor");
                    break;

            }
        }

    }

    /**
     * Copies sourceBitmap pixel by pixel into a new ARGB_8888 bitmap. Each pixel keeps its RGB and
     * alpha unless red, green and blue are all at least 250, in which case its alpha becomes 0.
     * Example: (252, 251, 255) turns transparent; (249, 255, 255) keeps its alpha.
     */
    public Bitmap invertWhiteToTransparent(Bitmap sourceBitmap) {

        Bitmap aftBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        if (sourceBitmap != null) {
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            int pixColor = 0;
            int pixR = 0;
            int pixG = 0;
            int pixB = 0;

            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    pixColor = sourceBitmap.getPixel(j, i);

                    pixG = Color.green(pixColor);
                    pixR = Color.red(pixColor);
                    pixB = Color.blue(pixColor);
                    pixColor = Color.alpha(pixColor);

                    // 接近白色的像素设为透明
                    if (pixG >= 250 && pixR >= 250 && pixB >= 250) {
                        pixColor = 0;
                    }

                    // The pixel is rebuilt with the chosen alpha; its RGB is kept even when alpha
                    // is 0.
                    aftBitmap.setPixel(j, i, Color.argb(pixColor, pixR, pixG, pixB));

                }
            }

        }
        return aftBitmap;
    }

    /**
     * Adds a new drawable sticker with shape set to true and resets the stored RGB values, so the next
     * recolor starts from 0.
     */
    public void addDrawableSticker(Drawable drawable) {
        DrawableSticker drawableSticker = new DrawableSticker(drawable);
        drawableSticker.shape = true;
        stickerView.addSticker(drawableSticker, true);
        redValue = 0;
        greenValue = 0;
        blueValue = 0;
    }

    /**
     * 当Activity销毁时
     */
    @Override
    protected void onDestroy() {

        // Unregisters from EventBus and drops references. The StickerView is released only when a
        // template text sticker exists. Lists are cleared and set to null, which the runnables
        // posted by loadFontsAsync test before adding. Open dialogs are cancelled.
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        if (originalDrawable != null)
            originalDrawable = null;

        if (textSticker != null) {
            textSticker.release();
            stickerView.clearFocus();
            stickerView.clearDisappearingChildren();
            stickerView = null;
            textSticker = null;

        }
        if (textModel != null) {
            textModel = null;
        }

        if (shapeColorIds != null) {
            shapeColorIds.clear();
            shapeColorIds = null;
        }
        if (shapeColorOrder != null) {
            shapeColorOrder.clear();
            shapeColorOrder = null;
        }

        if (typefaces != null) {
            typefaces.clear();
            typefaces = null;
        }

        if (typefaceNames != null) {
            typefaceNames.clear();
            typefaceNames = null;
        }

        if (colorIds != null) {
            colorIds.clear();
            colorIds = null;
        }


        if (panelDialog != null) {
            panelDialog.cancel();
            panelDialog = null;
        }

        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }


        // System.gc is only a request to the runtime.
        System.gc();// 建议虚拟机进行垃圾回收

    }

    /**
     * While a bar moves, only its number label updates and an event is recorded; the recolour
     * happens once in onStopTrackingTouch when the finger lifts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()) {
            case R.id.sb_main_changeR:
                progressRText.setText(String.valueOf(i));
                StatService.onEvent(MainActivity.this, "picture_colour_R", "编辑界面-Tab栏-图片Tab-颜色按钮-颜色R滑动条", 1);
                break;

            case R.id.sb_main_changeG:
                progressGText.setText(String.valueOf(i));
                StatService.onEvent(MainActivity.this, "picture_colour_G", "编辑界面-Tab栏-图片Tab-颜色按钮-颜色G滑动条", 1);
                break;

            case R.id.sb_main_changeB:
                progressBText.setText(String.valueOf(i));
                StatService.onEvent(MainActivity.this, "picture_colour_B", "编辑界面-Tab栏-图片Tab-颜色按钮-颜色B滑动条", 1);

                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Recolours the selected DrawableSticker when a bar is released: the moved channel's value is
     * stored, tintBitmap paints a copy of originalDrawable's bitmap, and the new sticker replaces
     * the selected one. Without a selected DrawableSticker a toast is shown.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof DrawableSticker) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) originalDrawable;
            // isShape, read from the selected sticker, chooses the branch tintBitmap takes.
            boolean isShape = stickerView.getCurrentSticker().isShape();
            try {

                Bitmap bitmap = null;
                switch (seekBar.getId()) {
                    case R.id.sb_main_changeR:

                        // The last argument tells tintBitmap which channel moved: 0 red, 1 green,
                        // 2 blue.
                        redValue = seekBar.getProgress();
                        bitmap = tintBitmap(seekBar.getProgress(), redValue, greenValue,
                                blueValue, bitmapDrawable.getBitmap(), 0, isShape);

                        break;
                    case R.id.sb_main_changeG:
                        greenValue = seekBar.getProgress();
                        bitmap = tintBitmap(seekBar.getProgress(), redValue, greenValue,
                                blueValue, bitmapDrawable.getBitmap(), 1, isShape);

                        break;
                    case R.id.sb_main_changeB:
                        blueValue = seekBar.getProgress();
                        bitmap = tintBitmap(seekBar.getProgress(), redValue, greenValue,
                                blueValue, bitmapDrawable.getBitmap(), 2, isShape);

                        break;
                }
                Log.d("1111", redValue + "--" + greenValue + "--" + blueValue + "-" + isShape);

                // bitmap stays null only when the bar id matches none of the three bars, and then
                // nothing is replaced.
                if (bitmap != null) {

                    BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(bd);
                    sticker.shape = isShape;
                    // The recolored bitmap goes into a new DrawableSticker, and stickerView.replace(...)
                    // is given it. The shape flag is copied over so a later recolor takes the same branch in
                    // tintBitmap.
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(MainActivity.this, "请选中一张图片", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * 当Activity切换至前台时
     */
    @Override
    protected void onResume() {
        // Runs each time the screen returns to the front, including after the gallery, painter and
        // pay screens.
        super.onResume();
        Glide.get(MainActivity.this).clearMemory();
        // 判断是否是VIP
        if (VipUtils.isVip((Context) MainActivity.this)) {
            // 隐藏锁图标
            lockIcon.setVisibility(View.GONE);
        }

        // While a new design has no chosen background, the grid background returns each time it
        // comes back to the front; a chosen one stays.
        if (isCreate && !SPUtils.getInstance().getBoolean("isChoseOtherBg", false)) {
            // White behind the grid image keeps the canvas plain until a background is chosen.
            stickerView.setBackgroundColor(Color.WHITE);
            backgroundImage.setBackgroundResource(R.drawable.img_grid);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent arg) {
        // A touch down that reaches the activity clears stickerView.showBorder and stickerView.showIcons, the same
        // as tapping the background image.
        if (arg.getAction() == MotionEvent.ACTION_DOWN) {
            stickerView.showBorder = false;
            stickerView.showIcons = false;
            stickerView.invalidate();
        }
        return super.onTouchEvent(arg);
    }

    /**
     * The system back key asks the same exit question as the back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * 底侧弹出Panel<BR>
     * style决定面板高度：2为130dp，3为180dp，其余为150dp
     *
     * @param view
     * @param style
     */
    private void showPanelDialog(View view, int style) {
        // Puts view into panelDialog at the bottom of the screen at full width, then shows it.
        // Height is dp times density plus 0.5, truncated: at density 2.0, style 2 gives 260 px,
        // style 3 gives 360 px and any other style 300 px.
        panelDialog.setContentView(view);
        Window window = panelDialog.getWindow();
        //设置弹窗位于屏幕底部
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        }
        //获得window窗口的属性    //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = window.getAttributes();
        float r = getResources().getDisplayMetrics().density;
        switch (style) {
            case 2:
                lp.height = (int) ((130) * r + 0.5f);
                break;
            case 3:
                lp.height = (int) ((180) * r + 0.5f);
                break;
            default:
                lp.height = (int) ((150) * r + 0.5f);
                break;
        }

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        window.setAttributes(lp);
        panelDialog.show();//显示对话框
    }

    /**
     * Returns a recoloured copy of bmp. Pixels are copied into a byte array at four bytes each;
     * byte 3 is read as alpha and bytes 0 to 2 as red, green and blue. Only pixels with alpha
     * above 10 change. With isShape and isPureColor 1 all three channels come from r, g and b;
     * otherwise only channel start is set to progress.
     */
    public Bitmap tintBitmap(int progress, int r, int g, int b, Bitmap bmp, int start, boolean isShape) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        ByteBuffer dst = ByteBuffer.allocate(bmp.getByteCount());//分配内存
        bmp.copyPixelsToBuffer(dst);//将数据复制到内存
        byte[] mDrawBytes = dst.array();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Pixel (row i, column j) begins at (i * width + j) * 4. Example: width 10, row 1,
                // column 2 gives 48, so its alpha is byte 51.
                if (toUnsigned((mDrawBytes[(i * width + j) * 4 + 3])) > 10) {
                    if (isShape) {
                        if (isPureColor == 1) {//纯色图片
                            // The byte cast keeps the low 8 bits, so 200 is stored as the pattern
                            // 0xC8 and reads back as 200 through toUnsigned.
                            mDrawBytes[(i * width + j) * 4] = (byte) r;
                            mDrawBytes[(i * width + j) * 4 + 1] = (byte) g;
                            mDrawBytes[(i * width + j) * 4 + 2] = (byte) b;
                        } else {//非纯色图片
                            switch (start) {
                                case 0:
                                    mDrawBytes[(i * width + j) * 4] = (byte) progress;
                                    break;
                                case 1:
                                    mDrawBytes[(i * width + j) * 4 + 1] = (byte) progress;
                                    break;
                                case 2:
                                    mDrawBytes[(i * width + j) * 4 + 2] = (byte) progress;
                                    break;

                            }
                        }

                    } else {
                        switch (start) {
                            case 0:
                                mDrawBytes[(i * width + j) * 4] = (byte) progress;
                                break;
                            case 1:
                                mDrawBytes[(i * width + j) * 4 + 1] = (byte) progress;
                                break;
                            case 2:
                                mDrawBytes[(i * width + j) * 4 + 2] = (byte) progress;
                                break;

                        }
                    }
                }
            }
        }

        // The new bitmap is filled from the edited array; bmp itself is left unchanged.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mutableBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(mDrawBytes));
        return mutableBitmap;
    }


    /**
     * Reads a signed byte as a value from 0 to 255 by adding its high nibble times 16 to its low
     * nibble. Example: byte -1 gives 15 * 16 + 15 = 255; byte 10 gives 0 + 10 = 10.
     */
    public int toUnsigned(byte s) {
        int a = 0;
        a += (s >> 4 & 0xf) * 16;
        a += s & 0xf;
        return a;
    }

    /**
     * 保存
     */
    public String saveShareImage(Bitmap bitmap2) {

        // Without storage permission this returns "". saveLogo then skips the preview and asks for
        // the permission.
        if (!EasyPermissions.hasPermissions(this, writePermissions)) {
            return "";
        }


        // Writes bitmap2 as share_pic.png under imageCache, in the app's external Pictures
        // directory on Q and later or the app's internal files directory before. The fixed name
        // means each save replaces the previous file. PNG is lossless, so the quality value 50
        // does not change the output.
        FileOutputStream fos = null;
        File temp = null;
        try {
            String storePath = File.separator;
            if (AppUtils.isAndroidQOrLater()) {
                temp = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/imageCache/share_pic.png");
            } else {
                temp = new File(getFilesDir(), "/imageCache/share_pic.png");
            }

            if (!temp.getParentFile().exists()) {
                temp.getParentFile().mkdirs();
            }

            fos = new FileOutputStream(temp);
            bitmap2.compress(Bitmap.CompressFormat.PNG, 50, fos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fos != null) {
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return temp.getPath();
    }

    /**
     * Loads every asset font on a background thread. Names and typefaces are added on the UI
     * thread, which reads and clears the lists, in the same order as fontFileNames, so index n of
     * one list belongs with index n of the other. The font panel reads them by that index.
     */
    public void loadFontsAsync() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                // Each font is created from assets on this worker thread and its name and typeface
                // are posted together, so while loading runs the font panel may see only the first
                // part of the list.
                for (int i = 0; i < LogoResources.fontFileNames.length; i++) {
                    final String name = LogoResources.fontFileNames[i];
                    final Typeface tf = Typeface.createFromAsset(MainActivity.this.getAssets(), name);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // onDestroy sets the lists to null.
                            if (typefaceNames != null) {
                                typefaceNames.add(name);
                                typefaces.add(tf);
                            }
                        }
                    });
                }
            }
        }).start();

    }

    /****************************
     * 工具方法
     ****************************************/

    /**
     * 显示正在进行提示
     */
    public void showProgress(String progressContext) {

        // Only one busy dialog exists at a time; the new one is indeterminate and cannot be
        // cancelled by the user, so the code that shows it must dismiss it.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        progressDialog = new MaterialDialog.Builder(this).content(progressContext).progress(true, 0).cancelable(false).show();

    }
}
