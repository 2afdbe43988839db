/*
 * Empty marker class that carries the data binding build-info annotation for the binding
 * processor.
 */
package com.dalrizo.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

}
