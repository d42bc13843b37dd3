package lib.ui.text.res;

import com.horror.maps.mods.scary.addons.R;

public final class Styleable {
    public static final int[] TextViewOutline = R.styleable.TextViewOutline;
}
