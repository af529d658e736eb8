/*
 * Runs a drawing screen: a DrawView canvas driven by a five-cell tool grid (shape, pen, color,
 * eraser, clear), a pen-size seek bar, undo and redo buttons, a close button and a save button.
 * onCreate sets the layout, asks for storage read permission, wires everything in initViews, then
 * offers the subscription dialog to users VipChecker does not report as VIP. The canvas is sized
 * only on the first window-focus event, when the root layout has real dimensions. Saving writes
 * the canvas to drawphoto/huitu.png, returns result code 50 and closes. onActivityResult loads
 * images from a file path, a picked URI, a returned bitmap or a crop result, decoding at about
 * half the screen size, and startCrop hands images to a system crop activity whose output comes
 * back under request code 4.
 */
package com.cyrifen.logodesign.tuyaui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.edu.vellelor.utils.DeviceInfo;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.lafonapps.login.vip.VipChecker;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.View.DrawView;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.tuyaui.ColorPicker;
import com.cyrifen.logodesign.tuyaui.DisplayPenSizeView;
import com.cyrifen.logodesign.tuyaui.OpacityBar;
import com.cyrifen.logodesign.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 涂鸦主界面
 */
@SuppressLint("SimpleDateFormat")
public class PaintMainActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * File that request code 1 decodes. It is deleted after a successful load there, and under
     * code 4 whenever it is non-null.
     */
    public static String imagePath;
    /**
     * Output file of the latest crop attempt. startCrop gives it a new random-UUID name on every
     * call, and request code 4 decodes it and then deletes it.
     */
    public static String cropPath;
    /**
     * Set to the running activity at the end of initViews so that other code can reach it
     * statically.
     */
    public static PaintMainActivity instance = null;
    /**
     * Root layout size from the first focus event. startCrop passes it as the crop aspect ratio,
     * and it stays 0 until that event.
     */
    public static int canvasWidth;
    public static int canvasHeight;
    /**
     * Root layout size captured once, while needSizeCapture is still true.
     */
    public static int initialWidth;
    public static int initialHeight;
    /**
     * Chooses what request code 3 does with its returned bitmap: 2 writes it to a timestamped PNG,
     * and any other value puts it on the canvas.
     */
    public static int saveMode = 1;
    /**
     * Filled in initViews with the resource ids of drawables named b0 to b45. A slot whose name
     * has no drawable keeps its old value, 0 on a fresh array.
     */
    public static int[] drawableIds = new int[46];
    /**
     * Filled by the same b0 to b45 lookup as drawableIds.
     */
    public static int[] cachedDrawableIds = new int[46];
    public static boolean pendingFlag = false;
    /**
     * Public flag that lets onWindowFocusChanged size the canvas only once.
     */
    public boolean firstFocus = true;
    /**
     * Remembers the black checkbox from the last confirmed color dialog so the next dialog opens
     * with the same state.
     */
    private boolean blackChecked = false;
    private SeekBar penSizeSeekBar;
    private TextView penSizeText;
    private ImageView saveButton;
    private ImageView backButton;
    private ImageView forwardButton;
    private LinearLayout penSizeLayout;
    private LinearLayout deleteLayout;
    /**
     * Decode caps, replaced in initViews by half the screen width and height. They divide image
     * sizes when the sample size is worked out.
     */
    private int maxSampleWidth = 480;
    private int maxSampleHeight = 800;
    /**
     * Opacity last confirmed in the color dialog without the black option. It is loaded into the
     * opacity bar when the dialog opens and starts at 255.
     */
    private int opacity = 255;
    private RecyclerView toolRecycler;
    private ToolAdapter toolAdapter;
    /**
     * The array order is the position order the tool click switch expects: 0 shape, 1 pen, 2
     * color, 3 eraser, 4 clear.
     */
    private String[] toolNames = {"形状", "画笔", "颜色", "橡皮擦", "清空"};
    /**
     * Index i must match shapeIcons[i] and case i of the shape switch: 0 line, 1 polyline, 2 rect,
     * 3 hexagon, 4 ellipse, 5 freehand.
     */
    private String[] shapeNames = {"直线", "折线", "矩形", "六边形", "椭圆", "自由手绘"};
    /**
     * Indexed by the clicked shape position in updateShapeIcon, so it needs one entry per
     * shapeNames entry.
     */
    private int[] shapeIcons = {R.drawable.huaban_shape_1, R.drawable.huaban_shape_2,
            R.drawable.huaban_shape_3, R.drawable.huaban_shape_4, R.drawable.huaban_shape_5, R.drawable.huaban_shape_6};
    private AlertDialog shapeDialog;
    private AlertDialog vipDialog;
    private View rootLayout;
    /**
     * While true, the first focus event also records initialWidth and initialHeight; it is then
     * cleared.
     */
    public boolean needSizeCapture = true;

    /**
     * Preview of the current pen size, updated from the seek bar and from the stored size when the
     * shape dialog opens.
     */
    private DisplayPenSizeView penShapeView;

    private DrawView drawView;

    /**
     * Editor for the huituvip preferences, created when saving.
     */
    private SharedPreferences.Editor prefsEditor;


    // 当前形状 0直线  1折线  2矩形  3六边形  4椭圆  5手绘涂鸦
    public int selectedShape;

    /**
     * Runs before onCreate and passes the saved state to AppBaseActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initViews finds every view in it.
        setContentView(R.layout.activity_main_paint);
        Log.i("PaintMainActivity", "after setContentView");
        requestStoragePermission();
        initViews();
        // The subscription dialog is shown only when VipChecker reports a non-VIP user; VIP users
        // go straight to drawing.
        boolean vipFlag = VipChecker.isVip((Context) this);
        if (!vipFlag) {
            showVipDialog();
        }
    }

    /**
     * Builds the subscription offer from huitudialogitem. Both buttons log a StatService event and
     * dismiss through the vipDialog field. That field is assigned before show, so it is set by the
     * time a click can happen.
     */
    private void showVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.huitudialogitem, null);
        builder.setView(v);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_quxiao);
        Button btn_ok = (Button) v.findViewById(R.id.btn_queding);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                StatService.onEvent(PaintMainActivity.this,"draw_vipdialog_cancel","绘图界面_VIP弹窗_取消按钮",1);
                vipDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Confirming opens the subscription payment activity first and then closes the
                // dialog; the drawing screen stays underneath.
                StatService.onEvent(PaintMainActivity.this,"draw_vipdialog_ok","绘图界面_VIP弹窗_确定按钮",1);
                Intent intent = new Intent();
                intent.setClass(PaintMainActivity.this,
                        DingyuezhifubaoActivity.class);
                startActivity(intent);
                vipDialog.dismiss();
            }
        });
        vipDialog = builder.create();
        vipDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only request code 1, the storage read request, is handled. An empty result array, as from a
     * cancelled request, counts as a denial and shows the explanation dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }
        }
    }

    /**
     * The first focus arrives after layout, so rootLayout now reports its measured size. Later
     * focus changes, such as after dialogs close, leave the canvas size alone. rootLayout comes
     * from initViews, which must already have run.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i("PaintMainActivity", "onWindowFocusChaned->hasFocus:" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        if (firstFocus) {
            canvasWidth = rootLayout.getWidth();
            canvasHeight = rootLayout.getHeight();
            // Sizes the canvas to fill the root layout and gives it a white background image.
            drawView.setLayoutParams(new LinearLayout.LayoutParams(rootLayout.getWidth(),
                    rootLayout.getHeight()));
            drawView.setImageResource(R.drawable.whitebackground);
            firstFocus = false;
            // Kept apart from firstFocus so the initial size is recorded at most once, even if
            // firstFocus is set true again from outside.
            if (needSizeCapture) {
                initialWidth = rootLayout.getWidth();
                initialHeight = rootLayout.getHeight();
                needSizeCapture = false;
            }
        }
    }

    /**
     * Puts the chosen shape's icon into cell 0, the shape tool, of the tool grid. pos must be 0 to
     * 5, the range of shapeIcons. notifyDataSetChanged redraws every cell.
     */
    public void updateShapeIcon(int pos) {
        toolAdapter.getIconResIds()[0] = shapeIcons[pos];
        toolAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the six shapes in a 3-column grid. Before any choice it pushes the pen size stored
     * under pen_color_size to the preview, using "5" when nothing is stored. parseInt throws if a
     * non-numeric value was stored.
     */
    private void showShapeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.tuxingdialog, null);
        builder.setView(view);

        RecyclerView shapeRecycler = (RecyclerView) view.findViewById(R.id.recycler_tuxing);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        shapeRecycler.setLayoutManager(manager);
        ShapeAdapter shapeAdapter = new ShapeAdapter(this, shapeNames);
        shapeRecycler.setAdapter(shapeAdapter);
        String strPenSize = SPUtils.getInstance().getString("pen_color_size", "5");
        int penSize = Integer.parseInt(strPenSize);
        penShapeView.setPenSize(penSize);

        shapeAdapter.setOnShapeClickListener(new ShapeAdapter.OnShapeClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The clicked position is kept in selectedShape and updates the grid icon.
                // Positions 0 to 5 map to DrawView shape constants; any other position leaves the
                // shape as it was, though applyShape still runs.
                selectedShape = position;
                updateShapeIcon(position);
                StatService.onEvent(PaintMainActivity.this,"draw_shapedialog_shapebutton","绘图界面_形状弹窗_形状按钮",1);
                switch (position) {
                    case 0:
                        drawView.setShape(DrawView.SHAPE_LINE);
                        break;
                    case 1:
                        drawView.setShape(DrawView.SHAPE_POLYLINE);
                        break;
                    case 2:
                        drawView.setShape(DrawView.SHAPE_RECT);
                        break;
                    case 3:
                        drawView.setShape(DrawView.SHAPE_HEXAGON);
                        break;
                    case 4:
                        drawView.setShape(DrawView.SHAPE_ELLIPSE);
                        break;
                    case 5:
                        drawView.setShape(DrawView.SHAPE_FREEHAND);
                        break;
                    default:
                        break;
                }
                // After the shape is applied, paint mode is forced to 0, the drawing mode, so
                // picking a shape also leaves eraser mode (mode 1).
                drawView.applyShape();
                if (drawView.getPaintMode() != 0) {
                    drawView.setPaintMode(0);
                }
                shapeDialog.dismiss();
            }
        });
        // shapeDialog is assigned before show, so the click handler can dismiss it.
        shapeDialog = builder.create();
        shapeDialog.show();
    }

    @SuppressLint("WrongViewCast")
    public void initViews() {
        forwardButton = (ImageView) findViewById(R.id.iv_qianjin);
        backButton = (ImageView) findViewById(R.id.iv_houtui);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        maxSampleWidth = DeviceInfo.getScreenWidth(this) / 2;
        maxSampleHeight = DeviceInfo.getScreenHeight(this) / 2;
        drawView = (DrawView) findViewById(R.id.img_canvans);
        penSizeSeekBar = (SeekBar) findViewById(R.id.cuxi_seekbar);
        // Pen and eraser sizes both range from 0 to 50.
        penSizeSeekBar.setMax(50);
        penSizeText = (TextView) findViewById(R.id.tv_huabi);
        penSizeLayout = (LinearLayout) findViewById(R.id.lin_huabi);
        deleteLayout = (LinearLayout) findViewById(R.id.lin_delete);
        penShapeView = (DisplayPenSizeView) findViewById(R.id.pen_shape);

        toolRecycler = (RecyclerView) findViewById(R.id.recycler_gongju);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        toolRecycler.setLayoutManager(manager);
        toolAdapter = new ToolAdapter(this, toolNames, this);
        toolRecycler.setAdapter(toolAdapter);

        penSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Only user drags change the size, so setProgress calls from code are ignored. Pen
                // and eraser share one size, because setPenSize is called in both modes.
                if (fromUser) {
                    drawView.setPenSize(progress);
                    penShapeView.setPenSize(progress);
                }

            }
        });

        toolAdapter.setOnToolClickListener(new ToolAdapter.OnToolClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        // The shape tool opens its dialog and hides the size bar, which belongs
                        // only to the pen and eraser.
                        showShapeDialog();
                        penSizeLayout.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        // The pen tool labels the bar for pen thickness, shows it and switches
                        // DrawView back to drawing mode 0.
                        penSizeText.setText("画笔粗细");
                        penSizeLayout.setVisibility(View.VISIBLE);
                        if (drawView.getPaintMode() != 0) {
                            drawView.setPaintMode(0);
                        }
                        break;
                    case 2:
                        penSizeLayout.setVisibility(View.INVISIBLE);
                        // A new color dialog is built on every tap. Its picker starts at the
                        // canvas color, which is also shown as the old center color for
                        // comparison.
                        final Dialog colorDlg = new Dialog(PaintMainActivity.this);
                        colorDlg.setContentView(R.layout.dialog_for_selectcolor);
                        final ColorPicker picker = (ColorPicker) colorDlg
                                .findViewById(R.id.picker);
                        picker.setOldCenterColor(drawView.getColor());
                        picker.setColor(drawView.getColor());
                        final OpacityBar opacityBar = (OpacityBar) colorDlg
                                .findViewById(R.id.opacitybar);
                        final CheckBox blackCheckBox = (CheckBox) colorDlg
                                .findViewById(R.id.black_checkbox);
                        // Restores the checkbox state and opacity from the last confirmed dialog,
                        // so a cancelled dialog leaves no trace.
                        blackCheckBox.setChecked(blackChecked);
                        picker.addOpacityBar(opacityBar);
                        opacityBar.setOpacity(opacity);
                        final Button colorok = (Button) colorDlg
                                .findViewById(R.id.colorok);
                        final Button colorcancel = (Button) colorDlg
                                .findViewById(R.id.colorcancel);
                        colorok.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                StatService.onEvent(PaintMainActivity.this,"draw_colordialog_ok","绘图界面_颜色弹窗_确定按钮",1);
                                // The black option forces opaque black and leaves the saved
                                // opacity as it was. Otherwise the chosen opacity is kept
                                // for the next time the dialog opens.
                                if (blackCheckBox.isChecked()) {
                                    blackChecked = true;
                                    drawView.setColor(Color.BLACK);

                                } else {
                                    blackChecked = false;
                                    opacity = opacityBar.getOpacity();
                                    drawView.setColor(picker.getColor());
                                }
                                colorDlg.dismiss();

                            }
                        });

                        // Cancelling keeps the canvas color, the stored opacity and the checkbox
                        // state unchanged.
                        colorcancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                StatService.onEvent(PaintMainActivity.this,"draw_colordialog_cancel","绘图界面_颜色弹窗_取消按钮",1);
                                colorDlg.dismiss();
                            }
                        });
                        colorDlg.show();
                        break;
                    case 3:
                        // The eraser reuses the same size bar with an eraser label and switches
                        // DrawView to mode 1.
                        penSizeLayout.setVisibility(View.VISIBLE);
                        penSizeText.setText("橡皮粗细");
                        if (drawView.getPaintMode() != 1) {
                            drawView.setPaintMode(1);
                        }
                        break;
                    case 4:
                        penSizeLayout.setVisibility(View.INVISIBLE);
                        // Clearing goes straight to the canvas with no confirmation.
                        drawView.clear();
                        break;
                    default:
                        break;
                }
            }
        });


        // Published here, after the listeners are set up.
        instance = this;
        String filePath;
        // On Android Q and later the folder sits in the app's own pictures directory, otherwise in
        // the external storage root. The save handler picks the path the same way.
        if (AppUtils.isAndroidQOrLater()) {
            filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/drawphoto";
        } else {
            filePath = Environment.getExternalStorageDirectory() + "/drawphoto";
        }
        File file = new File(filePath);

        // Creates the folder and any missing parents only if it is absent.
        if (!file.exists()) {
            file.mkdirs();
        }

        // getIdentifier returns 0 when no drawable has the name, so those slots are skipped. For
        // example, i = 7 looks up a drawable called "b7".
        for (int i = 0; i < drawableIds.length; i++) {
            int id = getResources().getIdentifier("b" + i, "drawable", getPackageName());
            if (id != 0) {
                drawableIds[i] = id;
            }
        }

        for (int i = 0; i < cachedDrawableIds.length; i++) {
            int id = getResources().getIdentifier("b" + i, "drawable", this.getPackageName());
            if (id != 0) {
                cachedDrawableIds[i] = id;
            }
        }

        // rootLayout is found only here, so onWindowFocusChanged depends on initViews having run.
        rootLayout = findViewById(R.id.rlay);
        forwardButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }


    /**
     * Handles the four bar buttons. Close finishes without setting a result, so the caller gets
     * RESULT_CANCELED; undo and redo go to DrawView; save is handled below.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lin_delete:
                finish();
                break;
            case R.id.iv_houtui:
                drawView.undo();
                break;
            case R.id.iv_qianjin:
                drawView.redo();
                break;
            case R.id.iv_save:
                // Saving needs storage read permission. Without it only the explanation dialog
                // appears and the screen stays open.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();

                } else {
                    String filePath;
                    if (AppUtils.isAndroidQOrLater()) {
                        filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/drawphoto";
                    } else {
                        filePath = Environment.getExternalStorageDirectory() + "/drawphoto";
                    }
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file name is fixed, so each save overwrites the last huitu.png in the
                    // folder.
                    File f = new File(file, "huitu.png");
                    drawView.saveTo(f.getAbsolutePath(), 1);
                    Intent i = new Intent();
                    Bundle b = new Bundle();
                    b.putBoolean("save", true);
                    i.putExtras(b);
                    // Result code 50 with a "save" extra set to true tells the caller that a
                    // drawing was written.
                    this.setResult(50, i);

                    // Records the ishuitufirst flag in huituvip. commit writes synchronously, so
                    // the flag is stored before finish.
                    prefsEditor = getSharedPreferences("huituvip", MODE_PRIVATE).edit();
                    prefsEditor.putBoolean("ishuitufirst", true);
                    prefsEditor.commit();

                    finish();
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled; request codes 1 to 4 each choose a different image
     * source, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                try {
                    // If a crop activity starts, nothing more happens here and the image arrives
                    // later under code 4. Otherwise the file at imagePath is decoded directly.
                    if (startCrop(FileProvider.getUriForFile(this, "cn.fjnu.edu.paint.fileprovider", new File(imagePath))))
                        ;
                    else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode reads only the image bounds, so the sample size can be
                        // chosen without loading any pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(imagePath, options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        //计算BItmap缩放的大小
                        int widthCeiledSampleSize = (width + maxSampleWidth - 1) / maxSampleWidth;
                        int heightCeiledSampleSize = (height + maxSampleHeight - 1) / maxSampleHeight;
                        int bitmapSampleSize = Math.max(widthCeiledSampleSize, heightCeiledSampleSize);
                        // When the bounds decode fails, outWidth is -1, which gives (-1+539)/540 =
                        // 0; a 0 like that is raised to 1.
                        if (bitmapSampleSize < 1) {
                            options.inSampleSize = 1;
                        } else {
                            options.inSampleSize = bitmapSampleSize;
                        }
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = null;
                        bitmap = BitmapFactory.decodeFile(imagePath, options);
                        // A failed decode leaves both the canvas and the source file untouched.
                        if (bitmap != null) {
                            drawView.setImageBitmap(bitmap);
                            if (imagePath != null) {
                                File file = new File(imagePath);
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, including one from startCrop or FileProvider, shows a
                    // short failure toast.
                    Toast.makeText(this, "文件保存失败，请重试...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            } else if (requestCode == 2) {
                try {
                    // If data is null, getData throws, and the catch below shows the picker
                    // failure toast.
                    Uri uri = data.getData();
                    // DocumentsContract exists only from KitKat on. Only media provider URIs are
                    // turned into a file path; other URIs go straight to the crop step.
                    if (uri != null && uri.toString().startsWith("content://com.android.providers.media.documents")
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Media document ids have the form type:id, so index 1 is the numeric row
                        // id that is looked up in MediaStore.
                        String id = DocumentsContract.getDocumentId(uri).split(":")[1];
                        String[] column = {MediaStore.Images.Media.DATA};
                        String sel = MediaStore.Images.Media._ID + "=?";
                        Cursor cursor = getContentResolver().
                                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        column, sel, new String[]{id}, null);
                        // If the query returns no cursor or no path, the method returns silently
                        // with no toast.
                        if (cursor == null) return;
                        String filePath = "";
                        int columnIndex = cursor.getColumnIndex(column[0]);
                        if (cursor.moveToFirst()) filePath = cursor.getString(columnIndex);
                        cursor.close();
                        if (TextUtils.isEmpty(filePath)) return;
                        // The resolved file is wrapped in this app's FileProvider URI so crop
                        // activities can be given access to it.
                        uri = FileProvider.getUriForFile(this, "cn.fjnu.edu.paint.fileprovider", new File(filePath));
                    }


                    if (uri != null)
                        if (startCrop(uri))
                            ;
                        else {
                            // The bounds-only decode consumes and closes this first stream, so a
                            // second stream is opened for the full decode.
                            InputStream inStream = getContentResolver().openInputStream(uri);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(inStream, null, options);
                            inStream.close();
                            int imageWidth = options.outWidth;
                            int imageHeight = options.outHeight;
                            Log.i("PaintMainActivity", "imageWidth:" + imageWidth);
                            Log.i("PaintMainActivity", "imageHeight:" + imageHeight);

                            // Uses the same ceiling-division sample size as request code 1.
                            int widthCeiledSampleSize = (imageWidth + maxSampleWidth - 1) / maxSampleWidth;

                            int heightCeiledSampleSize = (imageHeight + maxSampleHeight - 1) / maxSampleHeight;
                            int bitmapSampleSize = Math.max(widthCeiledSampleSize, heightCeiledSampleSize);
                            if (bitmapSampleSize < 1) {
                                options.inSampleSize = 1;
                            } else {
                                options.inSampleSize = bitmapSampleSize;
                            }
                            options.inSampleSize = Math.max(widthCeiledSampleSize, heightCeiledSampleSize);

                            options.inJustDecodeBounds = false;
                            // Decodes the full image from a fresh stream with the chosen sample
                            // size and puts it on the canvas.
                            Bitmap bitmap = BitmapFactory.decodeStream(
                                    getContentResolver().openInputStream(uri), null, options);
                            drawView.setImageBitmap(bitmap);
                        }

                } catch (Exception e) {
                    Toast.makeText(this, "选择图片失败...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            } else if (requestCode == 3) {
                // Request code 3 carries the bitmap itself in the "data" extra.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.getParcelable("data");

                    if (saveMode == 2) {
                        // kk formats the hour as 1 to 24. The file goes to drawphoto under the
                        // external storage root, whatever the Android version.
                        DateFormat df = new SimpleDateFormat("yyyy_MM_dd_kk_mm_ss");
                        String time = df.format(new Date());
                        String path = Environment.getExternalStorageDirectory().toString();
                        String fname = path + "/drawphoto/" + time + ".png";
                        try {
                            FileOutputStream out = new FileOutputStream(fname);
                            // PNG is lossless, so the quality argument of 90 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.flush();
                            out.close();
                            Toast.makeText(this, "文件保存成功" + fname, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(this, "文件保存失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With any other saveMode, the returned bitmap replaces the canvas image.
                        drawView.setImageBitmap(bitmap);
                    }


                }
            } else if (requestCode == 4) {
                // Request code 4 is the crop result. It decodes cropPath with the same sample-size
                // rule and then deletes the source and crop files whether or not the decode
                // worked.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(cropPath, options);
                int width = options.outWidth;
                int height = options.outHeight;
                //计算BItmap缩放的大小
                int widthCeiledSampleSize = (width + maxSampleWidth - 1) / maxSampleWidth;
                int heightCeiledSampleSize = (height + maxSampleHeight - 1) / maxSampleHeight;
                int bitmapSampleSize = Math.max(widthCeiledSampleSize, heightCeiledSampleSize);
                if (bitmapSampleSize < 1) {
                    options.inSampleSize = 1;
                } else {
                    options.inSampleSize = bitmapSampleSize;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap = null;
                bitmap = BitmapFactory.decodeFile(cropPath, options);
                if (bitmap != null) {
                    drawView.setImageBitmap(bitmap);
                }
                if (imagePath != null) {
                    File file = new File(imagePath);
                    file.delete();
                }
                if (cropPath != null) {
                    File file = new File(cropPath);
                    file.delete();
                }

            }

        }

    }

    /**
     * Catches the back key and asks for confirmation. Choosing yes dismisses the dialog and
     * finishes the activity; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(PaintMainActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("确认退出?")
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PaintMainActivity.this.finish();
                                }
                            }
                    ).setNegativeButton("否", null).show();
            // the dialog decides whether to leave
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Starts the system crop activity for the image
     *
     * @param uri the Uri of the original image
     * @return true if a crop activity was started, else false
     */
    private boolean startCrop(Uri uri) {
        // A new output path is chosen on every call, even when no crop activity exists.
        boolean startFlag = false;
        Intent intent = new Intent("com.android.camera.action.CROP");//调用Android系统自带的一个图片剪裁页面,
        if (AppUtils.isAndroidQOrLater()) {
            cropPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + UUID.randomUUID().toString() + ".png";
        } else {
            cropPath = Environment.getExternalStorageDirectory() + File.separator + UUID.randomUUID().toString() + ".png";
        }
        // Uses the same FileProvider authority as the source URIs in onActivityResult.
        Uri cropUri = FileProvider.getUriForFile(this, "cn.fjnu.edu.paint.fileprovider", new File(cropPath));
        intent.setDataAndType(uri, "image/*");

        // Asks the system which activities accept the CROP action for this image. With none, the
        // method returns false and the caller decodes the image itself.
        List<ResolveInfo> resInfoList =
                getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList == null || resInfoList.size() == 0) {
            return startFlag;
        } else {
            startFlag = true;
            // Any candidate could be chosen, so each one gets read access to the source and write
            // access to the output.
            for (ResolveInfo resolveInfo : resInfoList) {
                Log.i("PaintMainActivity", "startZoomPhoto->packageName:" + resolveInfo.activityInfo.packageName);
                grantUriPermission(resolveInfo.activityInfo.packageName,
                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                grantUriPermission(resolveInfo.activityInfo.packageName,
                        cropUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        intent.putExtra("crop", "true");
        // The canvas size sets the crop aspect ratio so the result matches the canvas shape. Both
        // values are 0 before the first focus event.
        intent.putExtra("aspectX", canvasWidth);
        intent.putExtra("aspectY", canvasHeight);
        // The cropper writes to cropUri instead of returning a bitmap, and request code 4 reads
        // that file back through cropPath.
        intent.putExtra("return-data", false);   //此处设置为false, 不返回Bitmap.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The result comes back through onActivityResult under request code 4.
        startActivityForResult(intent, 4);
        return startFlag;
    }

    /**
     * Returns the last opacity confirmed in the color dialog, or 255 if none has been confirmed.
     */
    public int getOpacity() {
        return this.opacity;
    }

    /**
     * Request the Sdcard permission
     */
    private void requestStoragePermission() {
        // Only the read permission is requested, under code 1, which onRequestPermissionsResult
        // checks.
        if (ContextCompat.checkSelfPermission(PaintMainActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PaintMainActivity.this, new String[]{Manifest.
                    permission.READ_EXTERNAL_STORAGE}, 1);

        }
    }

    /**
     * Non-cancellable notice that storage permission is required. Its only button just closes it.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("您必须允许存储权限才能读取,保存,分享图片，可以通过系统设置授予应用权限")
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .show();
    }

}
