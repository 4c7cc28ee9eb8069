package com.brimelio.homeinsurance.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a sectioned list: its title and its items.
 */
public class HeaderData<T> {
    public String titleText;
    public List<T> itemData = new ArrayList<>();
}
