package org.fenmevex.moml.framework.pub.core;

public class MOMLView extends android.widget.FrameLayout {
}
