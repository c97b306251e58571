/*
 * Holds one dashboard tile's title, image and optional editable question count.
 */
package pgc.edu.pgcteacher.model

data class DashboardOptionsModel(
        val title:String,
        val img:Int,
        val isQuesCountEnabled:Boolean,
        var quesCount:Int
)
