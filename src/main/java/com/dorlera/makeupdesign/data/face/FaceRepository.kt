/*
 * Adapts LocalDataSource to IFaceRepository by converting stored face records to DomainFace and
 * back with the getToDomainFace and getToDataFace helpers. Reads either return a mapped Flow or a
 * single suspend result. Writes keep a face's FaceFeatureType rows in step with the face row. The
 * three writes that take a nullable DomainFace do nothing when it is null.
 */
package com.dorlera.makeupdesign.data.face

import com.dorlera.makeupdesign.data.LocalDataSource
import com.dorlera.makeupdesign.domain.getToDataFace
import com.dorlera.makeupdesign.domain.getToDomainFace
import com.dorlera.makeupdesign.domain.getToDomainFaceList
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.IFaceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class FaceRepository(
    private val dataSource: LocalDataSource,
) : IFaceRepository {

    override val facesCount: Flow<Int>
        get() {
            // The flow is obtained on the IO dispatcher and awaited synchronously
            val job = CoroutineScope(Dispatchers.IO).async {
                dataSource.getFacesCount()
            }
            // Each read of the property starts a new scope and blocks the calling thread until
            // getFacesCount hands back its Flow. The Flow itself is not collected here.
            return runBlocking { job.await() }
        }

    override fun getAllFaces() = dataSource.getAllFaces().map {
        it.getToDomainFaceList()
    }

    override fun getLiveDataFaceById(id: Long) = dataSource.getLiveDataFaceById(id).map {
        it.getToDomainFace()
    }

    override suspend fun addNewFace(face: DomainFace?) {
        face?.let {
            // The face row goes in first, then one FaceFeatureType row per entry of featureTypes,
            // each keyed by it.id. An empty featureTypes list stores only the face row.
            dataSource.insertFace(it.getToDataFace())
            it.featureTypes.forEach { featureTypeId ->
                dataSource.insertFaceFeatureType(
                    FaceFeatureType(
                        faceId = it.id,
                        featureType = featureTypeId,
                    )
                )
            }
        }
    }

    override suspend fun updateFace(face: DomainFace?) {
        face?.let {
            dataSource.updateFace(it.getToDataFace())
            // Old rows are removed before re-inserting, so the stored set matches the new list
            // exactly: [1, 2] updated to [2, 3] ends as [2, 3], not [1, 2, 3].
            dataSource.deleteFaceFeatureTypeByFaceId(it.id)
            it.featureTypes.forEach { featureTypeId ->
                dataSource.insertFaceFeatureType(
                    FaceFeatureType(
                        faceId = it.id,
                        featureType = featureTypeId,
                    )
                )
            }
        }
    }

    override suspend fun deleteFace(face: DomainFace?) {
        face?.let {
            dataSource.deleteFace(it.getToDataFace())
            // The feature-type rows are removed by the face's id as well, so none are left
            // pointing at the deleted face.
            dataSource.deleteFaceFeatureTypeByFaceId(it.id)
        }
    }

    override suspend fun deleteFaceById(id: Long) {
        dataSource.deleteFaceById(id)
        dataSource.deleteFaceFeatureTypeByFaceId(id)
    }

    override suspend fun getFaceById(id: Long): DomainFace? =
        dataSource.getFaceById(id)?.getToDomainFace()

    override suspend fun getFirstFace(): DomainFace = dataSource.getFirstFace().getToDomainFace()

    override suspend fun getLastFace(): DomainFace? =
        dataSource.getLastFace()?.getToDomainFace()

    /**
     * Unlike its neighbours this is not suspend, so the caller's thread waits for the data source.
     */
    override fun getLastFaceId(): Long = dataSource.getLastFaceId()

    override suspend fun getFacesCountAsync(): Int = dataSource.getFacesCountAsync()

    override suspend fun getMaleFacesCountAsync(): Int = dataSource.getMaleFacesCountAsync()
}
