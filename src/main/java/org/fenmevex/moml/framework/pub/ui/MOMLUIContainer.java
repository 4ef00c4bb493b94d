package org.fenmevex.moml.framework.pub.ui;

public class MOMLUIContainer extends org.fenmevex.moml.core.framework.BaseControlView {
}
