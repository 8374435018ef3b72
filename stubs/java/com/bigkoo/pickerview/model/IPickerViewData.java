package com.bigkoo.pickerview.model;

/**
 * Stand-in for the pickerview library (com.bigkoo:pickerview), which no registry here serves:
 * an item that a picker shows by its text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
