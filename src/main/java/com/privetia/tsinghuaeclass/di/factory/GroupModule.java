/*
 * Holds a SchoolmateView from construction, exposes a SchoolmateModelImpl as a SchoolmateModel,
 * and supplies several fragments and sorting helpers. The fragment and comparator methods build a
 * new object on every call. The Pinyin helper comes from PinyinHelper.getInstance(), so repeated
 * calls share whatever that method returns.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.ClassDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

public class GroupModule {

    private final SchoolmateView repository;

    public GroupModule(SchoolmateView repository) {
        this.repository = repository;
    }

    /**
     * Returns the implementation unchanged; only its static type changes to the interface.
     */
    SchoolmateModel bindPresenter(SchoolmateModelImpl model) {
        return model;
    }
    /**
     * 提供给Component 是ApplyGroupFragment
     */
    ApplyGroupFragment provideApplyGroupFragment(){
        return new ApplyGroupFragment();
    }
    /**
     * Each call yields a separate fragment instance that is not attached to anything.
     */
    ClassDetailFragment provideClassDetailFragment(){
        return new ClassDetailFragment();
    }
    GroupInfoDetailFragment provideGroupInfoDetailFragment(){
        return new GroupInfoDetailFragment();
    }
    PinyinHelper provideUtils(){
        return PinyinHelper.getInstance();
    }
    SortLetterComparator provideUtilsHelper(){
        return new SortLetterComparator();
    }
    SchoolmateView getRepository() {
        return repository;
    }
}
