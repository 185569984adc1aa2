package com.example.makeupdesign.data.face

import com.example.makeupdesign.data.LocalDataSource
import com.example.makeupdesign.domain.face.DomainFace
import com.example.makeupdesign.domain.face.IFaceRepository
import com.example.makeupdesign.domain.toDataFace
import com.example.makeupdesign.domain.toDomainFace
import com.example.makeupdesign.domain.toDomainFaceList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class FaceRepository(private val dataSource: LocalDataSource) : IFaceRepository {
    /**
     * Starts the data source call on the IO dispatcher, then blocks the calling thread until the
     * returned Flow is available.
     */
    override fun getFacesCount(): Flow<Int> {
        val job = CoroutineScope(Dispatchers.IO).async {
            dataSource.getFacesCount()
        }
        return runBlocking {
            job.await()
        }
    }

    override fun getAllFaces(): Flow<List<DomainFace>> {
        val faces = dataSource.getAllFaces()
        return faces.map {
            it.toDomainFaceList
        }
    }

    /**
     * Each value the source Flow emits is mapped to a domain face on its own.
     */
    override fun getLiveDataFaceById(id: Long): Flow<DomainFace?> {
        return dataSource.getLiveDataFaceById(id)
            .map {
                it.toDomainFace
            }
    }

    override suspend fun addNewFace(face: DomainFace?) {
        if (face == null) return
        dataSource.insertFace(face.toDataFace)

        // Link rows use face.id as it was passed in. For example, featureTypes [1, 3] with id 5
        // produce rows (5,1) and (5,3).
        for(featureType in face.featureTypes){
            dataSource.insertFaceFeatureType(
                FaceFeatureType(
                    faceId = face.id,
                    featureType = featureType.toInt()
                )
            )
        }
    }

    override suspend fun updateFace(face: DomainFace?) {
        if (face == null) return
        this.dataSource.updateFace(face.toDataFace)

        // Deleting every link first makes the stored set match featureTypes exactly, and an empty
        // list leaves the face with no links.
        dataSource.deleteFaceFeatureTypeByFaceId(face.id)
        for(featureType in face.featureTypes){
            dataSource.insertFaceFeatureType(
                FaceFeatureType(
                    faceId = face.id,
                    featureType = featureType.toInt()
                )
            )
        }
    }

    override suspend fun deleteFace(face: DomainFace?) {
        if (face == null) return
        this.dataSource.deleteFace(face.toDataFace)
        // Link rows are removed by id after the face row, so no feature types remain for that
        // face.
        dataSource.deleteFaceFeatureTypeByFaceId(face.id)
    }

    override suspend fun deleteFaceById(id: Long){
        this.dataSource.deleteFaceById(id)
        dataSource.deleteFaceFeatureTypeByFaceId(id)
    }

    override suspend fun getFaceById(id: Long): DomainFace? {
        return dataSource.getFaceById(id)?.toDomainFace
    }

    override suspend fun getFirstFace(): DomainFace? {
        return dataSource.getFirstFace().toDomainFace
    }

    override suspend fun getLastFace(): DomainFace? {
        return dataSource.getLastFace()?.toDomainFace
    }

    override fun getLastFaceId(): Long {
        return dataSource.getLastFaceId()
    }

    override suspend fun getFacesCountAsync(): Int {
        return dataSource.getFacesCountAsync()
    }

    override suspend fun getMaleFacesCountAsync(): Int {
        return dataSource.getMaleFacesCountAsync()
    }
}
