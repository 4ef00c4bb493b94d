package org.fenmevex.moml.framework.pub.ui;

public class MOMLUILabel extends org.fenmevex.moml.core.framework.BaseControlView {
}
