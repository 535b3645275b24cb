package com.talrolio.xcliao.module.msg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseFragment2;
import com.talrolio.xcliao.module.msg.fragment.Intimate_fragment;
import com.talrolio.xcliao.module.msg.fragment.Msg_fragment;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.dalretec.modellib.data.model.ChatContact;
import com.pingan.baselibs.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Message screen with two tabs, "消息" at index 0 and "亲密" at index 1, plus a title-bar popup for
 * clearing or marking messages read.
 */
public class ConversationFragment extends BaseFragment2 implements TabLayout.OnTabSelectedListener, ConversationManagerKit
        .IntimateMsgUnreadWatcher {

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.conversation_title)
    TitleBarLayout mTitleBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.coordinator_viewpager)
    ViewPager coordinator_viewpager;
    @BindView(R.id.page_title_right_icon)
    ImageButton page_title_right_icon;

    private PopupWindow popupWindow;
    /**
     * Static, so the selected tab outlives this fragment and getCurrentTab can read it without an
     * instance; it starts at 0 before any selection.
     */
    private static int currentTab;
    private ArrayList<String> tabTitles;
    private Msg_fragment msgFragment;
    private Intimate_fragment intimateFragment;
    private View intimateTipView;

    @Override
    public int getContentViewId() {
        return R.layout.conversation_fragment;
    }

    @Override
    public void init() {
    }

    private void showPopupMenu() {
        // Tab 1 inflates the intimate popup layout; any other tab uses the message layout.
        View view = LayoutInflater.from(getContext()).inflate(currentTab != 1 ? R.layout.msg_popupwindow : R.layout
                .intimate_popupwindow, null);
        Button clearButton = view.findViewById(R.id.msg_pop_clear);
        Button allReadButton = view.findViewById(R.id.msg_pop_allread);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        // The view has not been measured yet, so this width is 0 and x becomes the full screen
        // width.
        int width = view.getMeasuredWidth();
        int x = ScreenUtil.getScreenWidth(getContext()) - width;
        // The vertical offset is 33 for the message popup and 50 for the intimate one.
        int y = page_title_right_icon.getHeight() + (currentTab != 1 ? 33 : 50);
        popupWindow.showAtLocation(page_title_right_icon, Gravity.NO_GRAVITY, x, y);
        popupWindow.update();

        allReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (currentTab == 1)
                    ConversationManagerKit.getInstance().IntimateAllRead();
                else
                    ConversationManagerKit.getInstance().AllRead();
            }
        });
        // Only one of the layouts may contain a clear button, so a missing button is allowed and
        // ends setup here.
        if (clearButton == null) {
            return;
        }
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getContext()).setTitle("提示")
                        .setMessage("你确定要清空所有消息吗，消息清空后将再也无法会恢复")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                popupWindow.dismiss();
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popupWindow.dismiss();
                        dialog.dismiss();

                        // Conversations are deleted only after the user confirms in the dialog.
                        ConversationManagerKit.getInstance().deleteAllConversation();
                    }
                }).show();
            }
        });
    }

    @Override
    public View getContentView() {
        return null;
    }

    public static int getCurrentTab() {
        return currentTab;
    }

    @Override
    public void IntimateMsgData(List<ChatContact> chatContactList) {

    }

    @Override
    public void Readsucceed() {

    }

    @Override
    public void Deletesucceed() {

    }

    @Override
    protected boolean isOptionEnabled() {
        return false;
    }

    private void setupRightIconListener() {
        page_title_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Listener on Title Right Icon

                showPopupMenu();
            }
        });

    }

    private void setupViewPager() {
        // Tab order sets the index: "亲密" must remain second for the currentTab == 1 checks.
        tabTitles = new ArrayList<>();
        tabTitles.add("消息");
        tabTitles.add("亲密");
        List<View> views = new ArrayList<>();
        msgFragment = new Msg_fragment(getContext());
        intimateFragment = new Intimate_fragment(getContext());
        views.add(msgFragment);
        views.add(intimateFragment);
        // Each page sets its listeners and menus and starts its first load in initData.
        msgFragment.initData();
        intimateFragment.initData();

        setupTabs();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        // Titles are passed as null because setupTabs builds each tab's custom view itself.
        viewPagerAdapter.setViewsAndTitles(views, null);
        coordinator_viewpager.setAdapter(viewPagerAdapter);
        coordinator_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(coordinator_viewpager));
        coordinator_viewpager.setCurrentItem(0);
        // A new fragment shows the first tab, so the static tab left by an earlier one is reset.
        currentTab = 0;
    }

    private void setupTabs() {
        if (tabTitles == null) {
            return;
        }
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = getLayoutInflater().inflate(R.layout.item_blog_tab, null);
            tab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(R.id.tabName);
            // The unread dot is kept only for the "亲密" tab, matched by its title text.
            if ("亲密".equals(tabTitles.get(i))) {
                intimateTipView = view.findViewById(R.id.tv_view);
            }
            textView.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }
    }

    @Override
    public void initView() {
        mTitleBarLayout.setTitle(getResources().getString(R.string.conversation_title), ITitleBarLayout.POSITION
                .MIDDLE);
        mTitleBarLayout.getLeftGroup().setVisibility(View.GONE);
        mTitleBarLayout.showTopSpace(true);
        mTitleBarLayout.setRightIcon(R.mipmap.ic_more_black_option);

        setupRightIconListener();
        setupViewPager();
        tabLayout.addOnTabSelectedListener(this);
        ConversationManagerKit.getInstance().addIntimateMsgUnreadWatcher(this);
        // These pager and tab listeners were already added in setupViewPager, so each event
        // reaches two of each.
        coordinator_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(coordinator_viewpager));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher registered in initView so the manager stops calling into a destroyed
        // fragment.
        ConversationManagerKit.getInstance().removeIntimateMsgUnreadWatcher(this);
        if (msgFragment != null) {
            msgFragment.onDestroy();
            intimateFragment.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume may run before initView creates the fragment, so it returns early.
        if (intimateFragment == null)
            return;
        // Reloads the first 20 intimate conversations from offset 0, only when tab 1 is showing
        // and the list is not at the top.
        if (currentTab == 1 && !intimateFragment.getmisTop()) {
            intimateFragment.setmOffset(0);
            ConversationManagerKit.getInstance().loadIntimateConversation(0, 0, 20);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentTab = tab.getPosition();
        // Unlike onResume there is no null check, so tabs must not be selected before
        // setupViewPager runs.
        if (currentTab == 1 && !intimateFragment.getmisTop()) {
            intimateFragment.setmOffset(0);
            ConversationManagerKit.getInstance().loadIntimateConversation(0, 0, 20);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void IntimateMsgnum(String num) {
        // Any count, even "0", shows the dot; nothing here hides it again.
        if (intimateTipView != null) {
            intimateTipView.setVisibility(View.VISIBLE);
        }
    }
}
