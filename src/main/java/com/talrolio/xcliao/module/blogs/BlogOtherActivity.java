package com.talrolio.xcliao.module.blogs;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.presenter.DynamicDetailPresenter;
import com.pingan.baselibs.utils.JsonUtils;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import java.util.List;

/**
 * Another user's dynamics: the blogs already loaded with the profile (extra "data", JSON) show at
 * once, then the user's (extra "type", the user id) full list is loaded as on my own page.
 */
public class BlogOtherActivity extends BlogMineActivity {

    @Override
    public void init() {
        // super.init() is not called, so no publish button is set.
        setTitle(R.string.blog_other_title);
        userId = getIntent().getStringExtra("type");
        List<DynamicModel> shown = JsonUtils.jsonToList(getIntent().getStringExtra("data"), DynamicModel.class);
        if (shown != null) {
            // reload() below resets offset to 0, so the first loaded page replaces these.
            adapter.setNewData(shown);
        }
        presenter = new DynamicDetailPresenter(this);
        reload();
    }
}
