/*
 * A dialog fragment with two buttons wired by ButterKnife: save calls the registered
 * OnSaveListener and then closes, cancel only closes.
 */
package com.zenvetia.core.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.core.R;

/**
 * 长按图片后的弹窗: 保存图片 or 取消
 */
public class GalleryDialog extends DialogFragment {

    public interface OnSaveListener {
        void onSave();
    }

    /**
     * Null until setOnSaveListener runs, and again on a copy the fragment manager recreates, since
     * the field is not saved; save then only dismisses.
     */
    public OnSaveListener onSaveListener;

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gallery, container, false);
        // Binds the @OnClick methods to this layout's buttons; without it neither button does
        // anything.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.dialog_gallery_btn_save)
    public void save() {
        if (onSaveListener != null) {
            onSaveListener.onSave();
        }
        dismiss();
    }

    @OnClick(R.id.dialog_gallery_btn_cancel)
    public void cancel() {
        dismiss();
    }
}
