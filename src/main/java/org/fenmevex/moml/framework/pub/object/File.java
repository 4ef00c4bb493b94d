package org.fenmevex.moml.framework.pub.object;

public class File {
}
