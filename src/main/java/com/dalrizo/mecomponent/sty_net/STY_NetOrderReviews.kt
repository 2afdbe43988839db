/*
 * Defines the data shapes for product reviews and review labels, and three calls that fetch
 * reviews, upload a review image and load the label list. Each call passes an endpoint from
 * STY_Api to STY_NewBaseApi and wraps the caller's callback with STY_Tools.responseWrapper. The
 * lambda given to that wrapper turns the response body string into the matching class through
 * STY_JsonUtils, and the callback receives that object or null together with a message. The data
 * classes carry only mutable nullable properties that start as null and hold no logic.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context

import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_model.STY_MetaDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools

import java.io.File

import org.jetbrains.annotations.Nullable

object STY_NetOrderReviews {

    class ResponseGetReviews {

        /**
         * Extends the shared STY_MetaDTO so a review list's meta block also carries extend.labels,
         * a list of plain label strings.
         */
        class MetaDTO : STY_MetaDTO() {
            class ExtendDTO {
                @Nullable
                var labels: List<String>? = null
            }

            @Nullable
            var extend: ExtendDTO? = null
        }

        @Nullable
        var meta: MetaDTO? = null

        @Nullable
        var data: MutableList<DataDTO>? = null

        class DataDTO {
            @Nullable
            var id: Int? = null

            class OptionDTO {
                constructor()

                @Nullable
                var option_name: String? = null

                @Nullable
                var option_value: String? = null
            }

            @Nullable
            var sku: String? = null

            @Nullable
            var title: String? = null

            @Nullable
            var content: String? = null

            @Nullable
            var rank: Int? = null
            /**
             * A star-projected list, so elements read from it come back as Any? and callers must
             * cast them themselves.
             */
            var images: MutableList<*>? = null

            @Nullable
            var label: MutableList<*>? = null
            /**
             * Each option entry pairs an option_name with its option_value for the reviewed
             * variant.
             */
            var option: MutableList<OptionDTO>? = null

            @Nullable
            var created_at: String? = null

            @Nullable
            var email: String? = null
        }
    }

    class ResponsePostReviews {

        @Nullable
        var approve_status: Int? = null

        @Nullable
        var approve_status_label: String? = null

        @Nullable
        var content: String? = null

        @Nullable
        var created_at: String? = null

        @Nullable
        var email: String? = null

        @Nullable
        var id: Int? = null

        @Nullable
        var images: MutableList<*>? = null

        class LabelDTO {
            @Nullable
            var id: Int? = null

            @Nullable
            var name: String? = null

            @Nullable
            var review_id: Int? = null
        }

        @Nullable
        var label: MutableList<LabelDTO>? = null

        @Nullable
        var product_id: Int? = null

        @Nullable
        var rank: Int? = null
        var review_coupon: Boolean? = null

        @Nullable
        var review_coupon_deep_path: String? = null

        @Nullable
        var sku: String? = null

        @Nullable
        var title: String? = null

        @Nullable
        var updated_at: String? = null
    }

    class ResponseReviewsDetails {
        @Nullable
        var approve_status: Int? = null

        @Nullable
        var approve_status_label: String? = null

        @Nullable
        var content: String? = null

        @Nullable
        var created_at: String? = null

        @Nullable
        var email: String? = null

        @Nullable
        var id: Int? = null

        @Nullable
        var images: MutableList<ImagesDTO>? = null

        class ImagesDTO {
            @Nullable
            var created_at: String? = null

            /**
             * Typed Double here, so a whole-number id such as 7 reads back as 7.0, unlike the Int
             * ids of the other classes.
             */
            @Nullable
            var id: Double? = null

            @Nullable
            var path: String? = null

            @Nullable
            var url: String? = null
        }

        @Nullable
        var label: MutableList<LabelDTO>? = null

        class LabelDTO {
            @Nullable
            var id: Double? = null

            @Nullable
            var name: String? = null

            @Nullable
            var review_id: Double? = null
        }

        @Nullable
        var product_id: Int? = null

        @Nullable
        var rank: Int? = null

        @Nullable
        var sku: String? = null

        @Nullable
        var title: String? = null

        @Nullable
        var updated_at: String? = null
    }

    class ResponseReviewImages {

        @Nullable
        var created_at: String? = null

        @Nullable
        var id: Int? = null

        @Nullable
        var path: String? = null

        @Nullable
        var url: String? = null
    }

    /**
     * Its name matches the function below, but the two differ in arity, so a call with a single
     * list argument builds this wrapper.
     */
    class netReviewsLabels(@Nullable var data: MutableList<DataDTO>? = null) {
        class DataDTO {
            @Nullable
            var id: Int? = null

            @Nullable
            var name: String? = null
        }
    }

    class RequestPostReviews {
        @Nullable
        var product_id: Int? = null

        @Nullable
        var item: Int? = null

        @Nullable
        var sku: String? = null

        @Nullable
        var title: String? = null

        @Nullable
        var content: String? = null

        @Nullable
        var rank: Int? = null

        /**
         * Image ids go as a list of Int, while label_ids is a single String, so any joining of
         * several labels must happen before it is set.
         */
        @Nullable
        var image_ids: List<Int>? = null

        @Nullable
        var label_ids: String? = null

        @Nullable
        var order_no: String? = null
    }

    /**
     * Fetches one page of reviews for a product; page comes from the caller, while limit is always
     * the string "10", so page 3 asks for reviews 21 to 30 under that page size.
     */
    fun netGetReviews(
        product_id: Int,
        handle: String,
        page: Int,
        @Nullable context: Context?,
        @Nullable callBack: ((b: ResponseGetReviews?, msg: String?) -> Unit)?
    ) {
        STY_NewBaseApi.get(
            STY_Api.reviews,
            mapOf(
                "product_id" to product_id,
                "handle" to handle,
                "page" to page,
                "limit" to "10"
            ),
            STY_Tools.responseWrapper(
                context,
                callBack,
                responseWrapper@{ r, s ->
                    return@responseWrapper STY_JsonUtils.StringToObject<ResponseGetReviews>(
                        s,
                        ResponseGetReviews::class.java
                    )
                }
            )
        )
    }

    /**
     * Uploads one image file for a product; the callback receives the stored image's id, path and
     * url when the upload succeeds.
     */
    fun netReviewImages(
        product_id: Int,
        image: File,
        @Nullable context: Context?,
        @Nullable callBack: ((b: ResponseReviewImages?, msg: String?) -> Unit)?
    ) {
        val httpParams = HttpParams()
        httpParams.put("product_id", product_id)
        // OkGo treats a File value in HttpParams as a file part, so this request is sent as a
        // multipart form.
        httpParams.put("image", image)
        STY_NewBaseApi.postImage(
            STY_Api.review_images,
            httpParams,
            STY_Tools.responseWrapper(
                context,
                callBack,
                responseWrapper@{ r, s ->
                    if (r.code == 0)
                        // A code of 0 is the only case in which the body is parsed as
                        // ResponseReviewImages and handed to the callback.
                        return@responseWrapper STY_JsonUtils.StringToObject<ResponseReviewImages?>(
                            s,
                            ResponseReviewImages::class.java
                        )
                    else
                        STY_JsonUtils.StringToObject<ErrorMsgDTO?>(
                            s,
                            ErrorMsgDTO::class.java
                        )
                    // Any nonzero code ends here, so the callback then receives a null image
                    // object.
                    return@responseWrapper null
                }
            )
        )
    }

    /**
     * Loads every review label in one request, with no parameters beyond the endpoint.
     */
    fun netReviewsLabels(
        context: Context?,
        callBack: ((b: netReviewsLabels?, msg: String?) -> Unit)?
    ) {
        STY_NewBaseApi.get(
            STY_Api.reviewsLabels,
            STY_Tools.responseWrapper(
                context,
                callBack,
                responseWrapper@{ _, s ->
                    return@responseWrapper netReviewsLabels(
                        STY_JsonUtils.JsonStringToList<netReviewsLabels.DataDTO>(
                            s,
                            netReviewsLabels.DataDTO::class.java
                        )
                    )
                }
            )
        )
    }
}
