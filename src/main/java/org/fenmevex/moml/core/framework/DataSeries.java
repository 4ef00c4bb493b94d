/*
 * One chart group: its label, colour and paints plus a list of DataValue entries.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;

final class DataSeries extends SeriesStyle {
	ArrayList values = new ArrayList();
}
