// Stand-in for the zhpan indicator's IndicatorOptions (io.github.zhpanvip indicator, not served):
// the slider sizes IndicatorMath reads.
package app.ui.indicator.options

class IndicatorOptions {
    var sliderWidth = 0f
    var sliderGap = 0f
}
