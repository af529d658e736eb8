/*
 * Shows a pager of logo-material categories with a horizontal tab strip kept in step with it, and
 * hands a picked material on to MainActivity. onCreate wires the views, then loadMaterials groups
 * the per-category item, image-id and colour-flag arrays into lists in one shared category order.
 * The pager adapter, the tab strip and onItemSelected all index those lists by page position. When
 * a fragment reports a pick through onItemSelected, picks on pages 0 to 3 pass straight through,
 * while later pages first check VIP status and otherwise open a purchase dialog. An EventBus
 * subscription refreshes VIP state, and a tip dialog can be switched off through preferences.
 */
package com.cyrifen.logodesign;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lafonapps.login.utils.LoginUtils;
import com.lafonapps.paycommon.PayConfig;
import com.lafonapps.paycommon.PayManager;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.ItemModel;
import com.cyrifen.logodesign.DataModel.MateriaModel;
import com.cyrifen.logodesign.Fragment.MaterialFragment;
import com.cyrifen.logodesign.Fragment.FragmentInteraction;
import com.cyrifen.logodesign.adapter.MaterialAdapter2;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.utils.LogoResources;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * logo设计图片素材选择主界面
 */
public class ImagePictureActivity extends AppCompatActivity implements FragmentInteraction {

    /**
     * Tapping this layout closes the activity without returning a pick.
     */
    private LinearLayout deleteLayout;

    public final int mode = 1;

    private ViewPager pager;
    private PictureAdapter pagerAdapter;
    private RecyclerView recyclerView;
    private MaterialAdapter2 tabAdapter;

    /**
     * Indexed by category in the order loadMaterials builds its lists, not the order the arrays
     * are declared below; each label goes into that category's MateriaModel.
     */
    private String[] labels = {"", "", "", "",
            "", "", "", "", "", "", ""};
    /**
     * One type per category index, passed to MateriaModel; the 0 entries cover indices 0 to 3, the
     * same pages onItemSelected lets through without a VIP check.
     */
    private int[] categoryTypes = {0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1};

    private ArrayList<MateriaModel> materials = new ArrayList<>();

    /**
     * 基本素材
     */
    private int[] basicItems = {};
    private int[] basicImageIds = {};
    /**
     * One value, 1 or 2, per basic item; onItemSelected reads it at the same index as the item's
     * image id and sends it as the isPureColor extra, so each colour array must be at least as
     * long as its category's image-id array.
     */
    private int[] basicPureColor = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    /**
     * 图形素材
     */
    private int[] graphicalItems = {};
    private int[] graphicalImageIds = {};
    private int[] graphicalPureColor = {};

    /**
     * 图标素材
     */
    private int[] iconItems = {};
    private int[] iconImageIds = {};
    private int[] iconPureColor = {};

    /**
     * 游戏素材
     */
    private int[] gameItems = {};
    private int[] gameImageIds = {};
    private int[] gamePureColor = {};

    /**
     * 动物素材
     */
    private int[] animalItems = {};
    private int[] animalImageIds = {};
    private int[] animalPureColor = {2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 2, 1, 2, 1,
            1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 2, 1, 2, 2, 1, 1};

    /**
     * 文化素材
     */
    private int[] cultureItems = {};
    private int[] cultureImageIds = {};
    private int[] culturePureColor = {2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 2, 1, 2, 2, 2, 1, 1, 2, 1, 1,
            1, 1, 1, 1, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1};

    /**
     * 生活素材
     */
    private int[] lifeItems = {};
    private int[] lifeImageIds = {};
    private int[] lifePureColor = {1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 2, 1, 2, 1, 1, 1, 2, 1, 2, 1, 2, 2, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1};

    /**
     * 手绘素材
     */
    private int[] handpaintedItems = {};
    private int[] handpaintedImageIds = {};
    private int[] handpaintedPureColor = {1, 2, 2, 1, 1, 2, 2, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 2,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    /**
     * 食物素材
     */
    private int[] foodItems = {};
    private int[] foodImageIds = {};
    private int[] foodPureColor = {};

    /**
     * 装饰素材
     */
    private int[] decorateItems = {};
    private int[] decorateImageIds = {};
    private int[] decoratePureColor = {};

    /**
     * 自然素材
     */
    private int[] naturalItems = {};
    private int[] naturalImageIds = {};
    private int[] naturalPureColor = {1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 1, 1, 1, 2, 2, 2, 1, 2, 2, 1, 1,
            2, 1, 2, 2, 2, 1, 2, 2, 1, 1, 1, 1, 2, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1};


    /**
     * Per-category image-id arrays, filled in loadMaterials; onItemSelected reads
     * imageIds.get(page)[item].
     */
    private List<int[]> imageIds;
    /**
     * Kept in the same category order as imageIds, so one page index and one item index pick the
     * matching flag.
     */
    private List<int[]> isPureColor;

    /**
     * Supplies one MaterialFragment per category title. The page count comes from
     * LogoResources.menuTitles, so materials must hold an entry for every title index by the time
     * the pager asks getItem for a page.
     */
    public class PictureAdapter extends FragmentPagerAdapter {
        private Context context;

        PictureAdapter(FragmentManager fm, Context context) {
            super(fm);

            this.context = context;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return LogoResources.menuTitles[position];
        }


        @Override
        public int getCount() {

            return LogoResources.menuTitles.length;
        }

        @Override
        public Fragment getItem(int i) {

            return MaterialFragment.newInstance(i, materials.get(i), context);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_activity_layout);
        // Views are wired before materials are loaded, so materials is still empty when the
        // adapter is attached and is filled later in this same onCreate call.
        initViews();
        loadMaterials();
        // Registered here and unregistered in onDestroy, so Event only receives posts while this
        // activity is alive.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds three parallel lists in one category order: basic, graphical, icon, decorate, game,
     * animal, culture, life, hand-painted, food, natural. Index 3 is decorate and index 4 is game,
     * so the VIP split at page 4 falls between those two.
     */
    private void loadMaterials() {
        List<int[]> createList = new ArrayList<>();
        createList.add(basicItems);
        createList.add(graphicalItems);
        createList.add(iconItems);
        createList.add(decorateItems);
        createList.add(gameItems);
        createList.add(animalItems);
        createList.add(cultureItems);
        createList.add(lifeItems);
        createList.add(handpaintedItems);
        createList.add(foodItems);
        createList.add(naturalItems);

        // Must follow createList's order exactly, because onItemSelected uses the pager position
        // as the index into this list.
        imageIds = new ArrayList<>();
        imageIds.add(basicImageIds);
        imageIds.add(graphicalImageIds);
        imageIds.add(iconImageIds);
        imageIds.add(decorateImageIds);
        imageIds.add(gameImageIds);
        imageIds.add(animalImageIds);
        imageIds.add(cultureImageIds);
        imageIds.add(lifeImageIds);
        imageIds.add(handpaintedImageIds);
        imageIds.add(foodImageIds);
        imageIds.add(naturalImageIds);

        isPureColor = new ArrayList<>();
        isPureColor.add(basicPureColor);
        isPureColor.add(graphicalPureColor);
        isPureColor.add(iconPureColor);
        isPureColor.add(decoratePureColor);
        isPureColor.add(gamePureColor);
        isPureColor.add(animalPureColor);
        isPureColor.add(culturePureColor);
        isPureColor.add(lifePureColor);
        isPureColor.add(handpaintedPureColor);
        isPureColor.add(foodPureColor);
        isPureColor.add(naturalPureColor);

        // Appends to materials without clearing it, so this relies on running once per activity
        // instance; each category's item ids become ItemModels inside one MateriaModel.
        for (int i = 0; i < createList.size(); i++) {
            ArrayList<ItemModel> items = new ArrayList<>();
            for (int j = 0; j < createList.get(i).length; j++) {
                items.add(new ItemModel(createList.get(i)[j]));
            }
            // labels and categoryTypes each hold 11 entries, one per list above; adding a category
            // means extending both along with the three lists.
            MateriaModel model = new MateriaModel(labels[i], items, categoryTypes[i]);
            materials.add(model);
        }
    }

    /**
     * False when the activity was opened with isItemCanClick set to false; a pick then starts
     * MainActivity as a new creation instead of returning a result.
     */
    private boolean canClick;

    private void initViews() {
        if (getIntent() != null) {
            // Defaults to true when the extra is absent; with no intent the field keeps its false
            // default.
            canClick = getIntent().getBooleanExtra("isItemCanClick", true);
        }
        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new PictureAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(pagerAdapter);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        tabAdapter = new MaterialAdapter2(this, LogoResources.menuTitles);
        recyclerView.setAdapter(tabAdapter);

        deleteLayout = (LinearLayout) findViewById(R.id.lin_delete);

        // Tapping a tab moves the pager and marks that tab; when the page actually changes,
        // onPageSelected also runs and sets the same position.
        tabAdapter.setOnMaterialClickListener(new MaterialAdapter2.OnMaterialClickListener() {
            @Override
            public void onMaterialClick(View v, int position) {
                pager.setCurrentItem(position);
                tabAdapter.selectedPosition = position;
                tabAdapter.notifyDataSetChanged();
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages from 4 on hold VIP categories, so the purchase button shows only there.
                if (position > 3) {
                    //付费提示
                    popupButton.setVisibility(View.VISIBLE);
                } else {
                    popupButton.setVisibility(View.GONE);
                }

                try {
                    // Compares against the tab still marked from before to reveal the neighbour in
                    // the direction of travel: moving from tab 5 to 4 scrolls to 3, and from 4 to
                    // 5 scrolls to 6. At the ends this asks for -1 or one past the last tab, and
                    // the catch absorbs any exception from that call.
                    if (tabAdapter.selectedPosition > position) {
                        recyclerView.scrollToPosition(position - 1);
                    } else {
                        recyclerView.scrollToPosition(position + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tabAdapter.selectedPosition = position;
                tabAdapter.notifyDataSetChanged();

                // A smooth scroll to the selected tab itself follows the instant jump, so the
                // chosen tab ends in view.
                recyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Assigned after the page listener was added; that listener only reads it later, when a
        // page is selected.
        popupButton = (Button) findViewById(R.id.tanchuangBtn);
        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ImagePictureActivity.this, DingyuezhifubaoActivity.class);
            }
        });
        // Runs on each creation until the user turns the tip off inside that dialog.
        showMaterialDialog();
    }

    /**
     * Holds whichever dialog was built last; every button handler dismisses through this field, so
     * it refers to the most recently shown dialog at click time.
     */
    private AlertDialog dialog;

    private Button popupButton;

    /**
     * Builds the purchase dialog shown when a non-VIP user picks an item from page 4 or later.
     */
    private void showVipDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View diaogview = LayoutInflater.from(this).inflate(R.layout.subdiago_layout1, null);
        TextView textView = (TextView) diaogview.findViewById(R.id.diaogPrice);
        // Price comes from the shared PayConfig instance, turned into text by string
        // concatenation.
        textView.setText("" + PayConfig.instance.price);
        builder.setView(diaogview);

        RelativeLayout rl_hasvip = (RelativeLayout) diaogview.findViewById(R.id.rl_hasvip);

        // The restore-purchase row is hidden once the user_info preferences record a login.
        if (SPUtils.getInstance("user_info").getBoolean("isLogin", false)) {
            rl_hasvip.setVisibility(View.GONE);
        }

        rl_hasvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores maybeVip before asking PayManager to restore, and dismisses the dialog
                // first.
                SPUtils.getInstance("user_info").put("maybeVip", true);
                dialog.dismiss();
                PayManager.getInstance().restoreVip(ImagePictureActivity.this);

            }
        });

        Button quxiao = (Button) diaogview.findViewById(R.id.btn_quxiao);
        Button queding = (Button) diaogview.findViewById(R.id.btn_queding);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(ImagePictureActivity.this, "logoedit-material-vip-cancel", "", 1);
                dialog.dismiss();
            }
        });

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(ImagePictureActivity.this, "logoedit-material-vip-ok", "", 1);
                // Opens the purchase screen with request code 1000, then dismisses this dialog.
                startPayActivity();
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 显示素材提示窗口，可选择不再显示
     */
    private void showMaterialDialog() {
        // Reads the default preferences file, not user_info; a missing key counts as true, so the
        // tip shows.
        if (SPUtils.getInstance().getBoolean("showMaterialAgain", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View diaogview2 = LayoutInflater.from(this).inflate(R.layout.subdiago_layout2, null);
            builder.setView(diaogview2);

            // The cancel button's id comes from the takephoto library's R class, while the other
            // button's id comes from this app's R.
            Button quxiao = (Button) diaogview2.findViewById(com.jph.takephoto.R.id.btn_cancel);
            Button sendlogo = (Button) diaogview2.findViewById(R.id.btn_sendlogo);

            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel turns the tip off for later creations by storing false under the same
                    // key.
                    SPUtils.getInstance().put("showMaterialAgain", false);
                    dialog.dismiss();
                }
            });

            sendlogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then asks the system to view the parsed Uri with whatever
                    // app handles it.
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            });
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Called by a fragment with the item index and its page. Logs one analytics event per page,
     * then builds the MainActivity intent from the parallel arrays at [pagerPosition][position];
     * for example, item 2 on page 1 sends graphicalImageIds[2] and graphicalPureColor[2].
     */
    @Override
    public void onItemSelected(int position, int pagerPosition) {

        if (pagerPosition == 0) {
            StatService.onEvent(this, "logoedit-material-basic", "编辑界面-素材库-基本素材", 1);
        } else if (pagerPosition == 1) {
            StatService.onEvent(this, "logoedit-material-graphical", "", 1);
        } else if (pagerPosition == 2) {
            StatService.onEvent(this, "logoedit-material-Icon", "", 1);
        } else if (pagerPosition == 3) {
            StatService.onEvent(this, "logoedit-material-decorate", "", 1);
        } else if (pagerPosition == 4) {
            StatService.onEvent(this, "logoedit-material-game", "", 1);
        } else if (pagerPosition == 5) {
            StatService.onEvent(this, "logoedit-material-animal", "编辑界面-素材库-动物素材", 1);
        } else if (pagerPosition == 6) {
            StatService.onEvent(this, "logoedit-material-culture", "编辑界面-素材库-文化素材", 1);
        } else if (pagerPosition == 7) {
            StatService.onEvent(this, "logoedit-material-life", "编辑界面-素材库-生活素材", 1);
        } else if (pagerPosition == 8) {
            StatService.onEvent(this, "logoedit-material-handpainted", "编辑界面-素材库-手绘素材", 1);
        } else if (pagerPosition == 9) {
            StatService.onEvent(this, "logoedit-material-food", "", 1);
        } else if (pagerPosition == 10) {
            StatService.onEvent(this, "logoedit-material-natural", "编辑界面-素材库-自然素材", 1);
        }

        // Pages 0 to 3 are free; the else branch repeats the same hand-off only after
        // LoginUtils.isVip passes.
        if (pagerPosition < 4) {

            Intent i = new Intent(this, MainActivity.class);

            i.putExtra("imageid", imageIds.get(pagerPosition)[position]);
            i.putExtra("isPureColor", isPureColor.get(pagerPosition)[position]);

            // Without canClick the editor is started fresh with isCreate; otherwise the caller
            // gets the intent back with result code 1.
            if (!canClick) {
                i.putExtra("isCreate", true);
                ActivityUtils.startActivity(i);
            } else {
                setResult(1, i);
            }

            // finish runs on both paths, closing the picker after a pick.
            finish();
        } else {
            if (LoginUtils.isVip((Context) this)) {
                Intent i = new Intent(this, MainActivity.class);

                i.putExtra("imageid", imageIds.get(pagerPosition)[position]);
                i.putExtra("isPureColor", isPureColor.get(pagerPosition)[position]);

                if (!canClick) {
                    i.putExtra("isCreate", true);
                    ActivityUtils.startActivity(i);
                } else {
                    setResult(1, i);
                }

                finish();
            } else {
                // A non-VIP pick leaves the activity open and shows the purchase dialog instead.
                showVipDialog();
            }
        }
    }

    /**
     * Unregisters from EventBus only if still registered, clears Glide's in-memory cache, drops
     * this activity's references to materials and most of the item and image-id arrays, then
     * requests a garbage collection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Glide.get(this).clearMemory();

        if (materials != null) {
            materials = null;
        }

        if (basicItems != null) {
            basicItems = null;
        }
        if (graphicalItems != null) {
            graphicalItems = null;
        }
        if (iconItems != null) {
            iconItems = null;
        }

        if (animalItems != null) {
            animalItems = null;
        }
        if (cultureItems != null) {
            cultureItems = null;
        }
        if (lifeItems != null) {
            lifeItems = null;
        }
        if (handpaintedItems != null) {
            handpaintedItems = null;
        }
        if (foodItems != null) {
            foodItems = null;
        }
        if (decorateItems != null) {
            decorateItems = null;
        }
        if (naturalItems != null) {
            naturalItems = null;
        }
        if (basicImageIds != null) {
            basicImageIds = null;
        }
        if (graphicalImageIds != null) {
            graphicalImageIds = null;
        }
        if (iconImageIds != null) {
            iconImageIds = null;
        }

        if (animalImageIds != null) {
            animalImageIds = null;
        }
        if (cultureImageIds != null) {
            cultureImageIds = null;
        }
        if (lifeImageIds != null) {
            lifeImageIds = null;
        }
        if (handpaintedImageIds != null) {
            handpaintedImageIds = null;
        }
        if (foodImageIds != null) {
            foodImageIds = null;
        }
        if (decorateImageIds != null) {
            decorateImageIds = null;
        }
        if (naturalImageIds != null) {
            naturalImageIds = null;
        }
        System.gc();
    }

    /**
     * 跳转至购买界面
     */
    private void startPayActivity() {
        startActivityForResult(new Intent(ImagePictureActivity.this, DingyuezhifubaoActivity.class), 1000);
    }

    /**
     * Any String posted on EventBus, whatever its value, makes PayManager refresh VIP state;
     * delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String type) {
        PayManager.getInstance().refreshVipState(this);
    }
}
