# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
imgeventologo|ImageView||0|0|320|150|||
btdadoscoletados|Button||10|10|140|65|Dados coletados||#FFF5F5F5
btestatistica|Button||165|10|140|65|Estatística|#FF555555|#FFF5F5F5
iconedadoscoletados|Button||10|10|50|30|Dados||#00000000
iconeestatistica|Button||165|10|50|30|Info|#FF555555|#00000000
