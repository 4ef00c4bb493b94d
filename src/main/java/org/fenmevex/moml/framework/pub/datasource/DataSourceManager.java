package org.fenmevex.moml.framework.pub.datasource;

public class DataSourceManager {
}
